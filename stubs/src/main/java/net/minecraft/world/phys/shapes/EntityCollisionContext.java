// Stand-in for Minecraft's entity collision context.
package net.minecraft.world.phys.shapes;
import net.minecraft.world.entity.Entity;

public record EntityCollisionContext(Entity getEntity) implements CollisionContext {}
