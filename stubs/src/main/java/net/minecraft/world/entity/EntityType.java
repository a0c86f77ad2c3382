// Stand-in for Minecraft.
package net.minecraft.world.entity;

public record EntityType<T extends Entity>(float width, float height) {
	public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>(0.6F, 1.95F), SLIME = new EntityType<>(0.52F, 0.52F);
}
