// Stand-in for Minecraft's campfire.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public class CampfireBlockEntity extends BlockEntity {
	public CampfireBlockEntity(BlockPos pos) { super(pos); }
	public static void cookTick(ServerLevel level, BlockPos pos, BlockState state, CampfireBlockEntity campfire, RecipeManager.CachedCheck<SingleRecipeInput, CampfireCookingRecipe> recipeCheck) {}
	public static void cooldownTick(Level level, BlockPos pos, BlockState state, CampfireBlockEntity campfire) {}
	protected void loadAdditional(ValueInput input) {}
	protected void saveAdditional(ValueOutput output) {}

	public void tick(ServerLevel level) {
		BlockState state = level.getBlockState(worldPosition);
		if (state.getValue(CampfireBlock.LIT)) cookTick(level, worldPosition, state, this, null);
		else cooldownTick(level, worldPosition, state, this);
	}
}
