// Stand-in for Minecraft's entity renderer factory; its context bakes model layers.
package net.minecraft.client.renderer.entity;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
	LivingEntityRenderer<?, ?> create(Context context);

	class Context {
		public Context getModelSet() { return this; }
		public String bakeLayer(String layer) { return layer; }
	}
}
