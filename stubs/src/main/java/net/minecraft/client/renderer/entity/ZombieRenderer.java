// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

/**
 * No baby model or armour layers, unlike Minecraft.
 */
public class ZombieRenderer extends LivingEntityRenderer<ZombieRenderState, Model> {
	public ZombieRenderer(EntityRendererProvider.Context context) { super(new Model(context.getModelSet().bakeLayer("zombie"))); }
	public Identifier getTextureLocation(ZombieRenderState state) { return Identifier.fromNamespaceAndPath("minecraft", "textures/entity/zombie/zombie.png"); }
}
