// Stand-in for Minecraft's block: solid or not, and its default state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final boolean solid;
	private final BlockState defaultState = new BlockState(this, java.util.Map.of());

	public Block(boolean solid) { this.solid = solid; }

	public BlockState defaultBlockState() { return defaultState; }
}
