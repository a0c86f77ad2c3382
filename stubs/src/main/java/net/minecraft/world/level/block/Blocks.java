// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block AIR = new Block(false), STONE = new Block(true);
	public static final LeavesBlock OAK_LEAVES = new LeavesBlock();
	public static final LilyPadBlock LILY_PAD = new LilyPadBlock();
	public static final AzaleaBlock AZALEA = new AzaleaBlock();
	public static final BambooStalkBlock BAMBOO = new BambooStalkBlock();
}
