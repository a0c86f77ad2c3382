// Stand-in for Minecraft's block state: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
	private final Block block;
	private final Map<BooleanProperty, Boolean> values;

	public BlockState(Block block, Map<BooleanProperty, Boolean> values) { this.block = block; this.values = values; }

	public Block getBlock() { return block; }
	public VoxelShape getCollisionShape(Level level, BlockPos pos, CollisionContext context) { return block.solid ? Shapes.block() : Shapes.empty(); }
	public boolean getValue(BooleanProperty property) { return values.getOrDefault(property, false); }

	public BlockState setValue(BooleanProperty property, Boolean value) {
		Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}
}
