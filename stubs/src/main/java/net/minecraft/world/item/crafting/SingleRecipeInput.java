// Stand-in for Minecraft's one-item recipe input.
package net.minecraft.world.item.crafting;

public class SingleRecipeInput {}
