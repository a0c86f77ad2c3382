// Stand-in for Minecraft's food data.
package net.minecraft.world.food;

public final class FoodData {
	public int foodLevel = 20;
	public float saturationLevel = 5.0F;

	public void eat(int food, float saturationModifier) {
		foodLevel = Math.min(foodLevel + food, 20);
		saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
	}
}
