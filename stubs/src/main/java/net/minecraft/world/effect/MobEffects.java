// Stand-in for Minecraft.
package net.minecraft.world.effect;

public final class MobEffects {
	public static final String LEVITATION = "levitation";
}
