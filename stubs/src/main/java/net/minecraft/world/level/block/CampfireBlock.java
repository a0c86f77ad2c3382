// Stand-in for Minecraft.
package net.minecraft.world.level.block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CampfireBlock extends Block {
	public static final String LIT = "lit";

	public CampfireBlock() { super(true); }
	/**
	 * Empty, while Minecraft's makes smoke and emits a game event.
	 */
	public static void douse(Entity entity, Level level, BlockPos pos, BlockState state) {}
}
