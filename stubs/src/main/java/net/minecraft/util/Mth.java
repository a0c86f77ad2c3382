// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
	public static int floor(double value) { return (int) Math.floor(value); }
	public static float randomBetween(RandomSource random, float min, float max) { return min + random.nextFloat() * (max - min); }
}
