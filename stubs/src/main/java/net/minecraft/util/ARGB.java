// Stand-in for Minecraft.
package net.minecraft.util;
import org.joml.*;

public final class ARGB {
	public static int color(int red, int green, int blue) { return color(255, red, green, blue); }
	/**
	 * Components aren't masked to 0-255 here as in Minecraft, so large values spill over.
	 */
	public static int color(int alpha, int red, int green, int blue) { return alpha << 24 | red << 16 | green << 8 | blue; }
	public static Vector3fc vector3fFromRGB24(int rgb) { return new Vector3f(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255).div(255); }
	public static Vector4fc vector4fFromARGB32(int argb) { return new Vector4f(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24).div(255); }
	public static Vector3fc srgbLerp(float alpha, Vector3fc from, Vector3fc to) { return from.lerp(to, alpha, new Vector3f()); }
}
