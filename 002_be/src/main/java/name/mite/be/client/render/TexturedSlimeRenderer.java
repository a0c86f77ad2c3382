/*
 * Renders a slime whose body and outer shell both use a texture supplied at construction. The
 * constructor removes the stock SlimeOuterLayer. In its place it adds an anonymous layer that
 * draws a freshly baked outer model with that texture. getTextureLocation returns the same texture
 * for the body.
 */
package name.mite.be.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class TexturedSlimeRenderer extends SlimeRenderer {
	private final Identifier texture;

	public TexturedSlimeRenderer(EntityRendererProvider.Context context, Identifier texture) {
		super(context);
		this.texture = texture;
		// The stock shell is removed first so the outer model isn't drawn twice with different
		// textures.
		this.layers.removeIf(layer -> layer instanceof SlimeOuterLayer);
		SlimeModel outer = new SlimeModel(context.getModelSet().bakeLayer(ModelLayers.SLIME_OUTER));
		this.addLayer(new RenderLayer<SlimeRenderState, SlimeModel>(this) {
			@Override
			public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, SlimeRenderState state, float yRot, float xRot) {
				// A glowing invisible slime draws only an outline; an invisible slime that isn't
				// glowing draws no shell at all.
				boolean outline = state.appearsGlowing() && state.isInvisible;
				if (state.isInvisible && !outline) {
					return;
				}
				int overlay = LivingEntityRenderer.getOverlayCoords(state, 0.0F);
				// Outline mode uses the outline render type; otherwise the shell is drawn
				// translucent with the given texture.
				collector.order(1).submitModel(
					outer,
					state,
					poseStack,
					outline ? RenderTypes.outline(texture) : RenderTypes.entityTranslucent(texture),
					lightCoords,
					overlay,
					state.outlineColor
				);
			}
		});
	}

	@Override
	public Identifier getTextureLocation(SlimeRenderState state) {
		return texture;
	}
}
