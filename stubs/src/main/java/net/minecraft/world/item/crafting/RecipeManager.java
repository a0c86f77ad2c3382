// Stand-in for Minecraft's recipe manager.
package net.minecraft.world.item.crafting;

public class RecipeManager { public interface CachedCheck<I, R> {} }
