// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.layers;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public abstract class RenderLayer<S extends LivingEntityRenderState, M extends Model> {
	/**
	 * The parent is dropped, while Minecraft keeps it for getParentModel().
	 */
	protected RenderLayer(LivingEntityRenderer<S, M> parent) {}
	public abstract void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, S state, float yRot, float xRot);
}
