// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

// A lit campfire cooks each tick, an unlit one cools down; saved to and loaded from a map of named values.
public class CampfireBlockEntity {
	private final BlockPos pos;

	public CampfireBlockEntity(BlockPos pos) { this.pos = pos; }
	/**
	 * Empty, while Minecraft's marks the chunk for saving.
	 */
	public void setChanged() {}
	/**
	 * Empty, as is cooldownTick, while Minecraft's advance or wind back cooking progress.
	 */
	public static void cookTick(ServerLevel level, BlockPos pos, BlockState state, CampfireBlockEntity campfire, RecipeManager.CachedCheck<SingleRecipeInput, CampfireCookingRecipe> recipeCheck) {}
	public static void cooldownTick(Level level, BlockPos pos, BlockState state, CampfireBlockEntity campfire) {}
	protected void loadAdditional(ValueInput input) {}
	protected void saveAdditional(ValueOutput output) {}
	public Map<String, Integer> save() { Map<String, Integer> tag = new HashMap<>(); saveAdditional(tag::put); return tag; }
	public void load(Map<String, Integer> tag) { loadAdditional(tag::getOrDefault); }

	public void tick(ServerLevel level) {
		BlockState state = level.getBlockState(pos);
		if (state.getValue(CampfireBlock.LIT)) cookTick(level, pos, state, this, null);
		else cooldownTick(level, pos, state, this);
	}
}
