// Stand-in for Minecraft's mob effects.
package net.minecraft.world.effect;

public final class MobEffects {
	public static final MobEffect LEVITATION = new MobEffect();
}
