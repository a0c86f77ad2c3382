// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block AIR = new Block(false), OAK_LEAVES = new LeavesBlock(), LILY_PAD = new LilyPadBlock(), AZALEA = new AzaleaBlock(), BAMBOO = new BambooStalkBlock(), CAMPFIRE = new CampfireBlock();
}
