// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
	LivingEntityRenderer<?, ?> create(Context context);

	class Context {
		public Context getModelSet() { return this; }
		/**
		 * Returns the layer name, not a ModelPart.
		 */
		public String bakeLayer(String layer) { return layer; }
	}
}
