// Stand-in for Minecraft's campfire recipe.
package net.minecraft.world.item.crafting;

public class CampfireCookingRecipe {}
