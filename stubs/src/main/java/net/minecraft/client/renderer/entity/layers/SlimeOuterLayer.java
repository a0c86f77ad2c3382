// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.layers;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;

public class SlimeOuterLayer extends RenderLayer<SlimeRenderState, SlimeModel> {
	public SlimeOuterLayer(LivingEntityRenderer<SlimeRenderState, SlimeModel> parent) { super(parent); }

	public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, SlimeRenderState state, float yRot, float xRot) {
		// An invisible glowing slime gets nothing here, whereas Minecraft submits an outline
		// render for it.
		if (!state.isInvisible) collector.order(1).submitModel(new SlimeModel("slime_outer"), state, poseStack, RenderTypes.entityTranslucent(SlimeRenderer.SLIME_LOCATION), lightCoords, 0, state.outlineColor);
	}
}
