// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block getBlock, Map<String, Boolean> values) {
	/**
	 * Just a full cube or nothing.
	 */
	public VoxelShape getCollisionShape(Level level, BlockPos pos, CollisionContext context) { return getBlock.solid ? Shapes.block() : Shapes.empty(); }
	/**
	 * A missing property reads false, where Minecraft throws.
	 */
	public boolean getValue(String property) { return values.getOrDefault(property, false); }

	public BlockState setValue(String property, Boolean value) {
		Map<String, Boolean> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, changed);
	}
}
