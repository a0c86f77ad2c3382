// Stand-in for Minecraft's entity types.
package net.minecraft.world.entity;
import net.minecraft.world.entity.player.Player;

public record EntityType<T extends Entity>(float width, float height) {
	public static final EntityType<Player> PLAYER = new EntityType<>(0.6F, 1.8F);
	public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>(0.6F, 1.95F), SLIME = new EntityType<>(0.52F, 0.52F);
}
