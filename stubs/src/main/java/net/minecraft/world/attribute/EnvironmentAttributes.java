// Stand-in for Minecraft.
package net.minecraft.world.attribute;
import net.minecraft.world.level.MoonPhase;
import org.joml.*;

public final class EnvironmentAttributes {
	public static final Attribute<MoonPhase> MOON_PHASE = new Attribute<>(MoonPhase.FULL_MOON);
	public static final Attribute<Float> SKY_LIGHT_LEVEL = new Attribute<>(15f), SKY_LIGHT_FACTOR = new Attribute<>(1f), FOG_START_DISTANCE = new Attribute<>(0f), FOG_END_DISTANCE = new Attribute<>(1024f), SKY_FOG_END_DISTANCE = new Attribute<>(512f), CLOUD_FOG_END_DISTANCE = new Attribute<>(2048f);
	public static final Attribute<Vector3fc> SKY_COLOR = new Attribute<>(new Vector3f(0.47f, 0.65f, 1)), FOG_COLOR = new Attribute<>(new Vector3f(0.75f, 0.85f, 1));
	public static final Attribute<Vector4fc> SUNRISE_SUNSET_COLOR = new Attribute<>(new Vector4f(1, 0.6f, 0.2f, 0.8f));

	public static final class Attribute<T> {
		final T defaultValue;

		Attribute(T defaultValue) { this.defaultValue = defaultValue; }
	}
}
