// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;

public abstract class LivingEntityRenderer<S extends LivingEntityRenderState, M extends Model> {
	protected final M model;
	protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

	protected LivingEntityRenderer(M model) { this.model = model; }
	public abstract Identifier getTextureLocation(S state);
	protected final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
	/**
	 * Ignores hurt and death, so the row is always 10, whereas Minecraft picks a red-flash row for
	 * a hurt or dying entity; progress 0 gives 10 << 16 = 655360.
	 */
	public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) { return (int) (whiteOverlayProgress * 15) | 10 << 16; }

	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
		if (!state.isInvisible) collector.submitModel(model, state, poseStack, RenderTypes.entityCutout(getTextureLocation(state)), state.lightCoords, getOverlayCoords(state, 0), state.outlineColor);
		for (RenderLayer<S, M> layer : layers) layer.submit(poseStack, collector, state.lightCoords, state, 0, 0);
	}
}
