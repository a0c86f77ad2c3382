// Stand-in for Minecraft.
package net.minecraft.world.level.block;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final boolean solid;

	public Block(boolean solid) { this.solid = solid; }
	public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }
}
