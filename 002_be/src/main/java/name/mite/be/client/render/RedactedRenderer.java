/*
 * Renders a zombie as usual, then covers it with an opaque black rectangle that turns with the
 * camera. The rectangle's size comes from the render state's bounding box plus fixed padding. It
 * is centred at mid-height and rotated by the camera orientation. It is submitted as debug quads
 * with full-bright light, so world lighting never darkens it.
 */
package name.mite.be.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.util.ARGB;

public class RedactedRenderer extends ZombieRenderer {
	private static final int CENSOR_COLOR = ARGB.color(255, 0, 0, 0);
	/**
	 * Packed light with 0xF0 in both the block and sky halves, the maximum level.
	 */
	private static final int FULL_BRIGHT = 0x00F000F0;
	private static final float EXTRA_WIDTH = 0.8F;
	private static final float EXTRA_HEIGHT = 0.2F;
	private static final float TOWARD_CAMERA = 0.8F;

	public RedactedRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public void submit(ZombieRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
		super.submit(state, poseStack, collector, camera);

		// E.g. a box 0.6 wide and 1.95 tall gives half-sizes (0.6+0.8)/2 = 0.7 and (1.95+0.2)/2 =
		// 1.075.
		float halfWidth = (state.boundingBoxWidth + EXTRA_WIDTH) / 2.0F;
		float halfHeight = (state.boundingBoxHeight + EXTRA_HEIGHT) / 2.0F;

		// Push and pop keep this translation and rotation out of later submissions.
		poseStack.pushPose();
		poseStack.translate(0.0F, state.boundingBoxHeight / 2.0F, 0.0F);
		// Rotating after the translate makes the rectangle turn about its centre at mid-height,
		// not about the feet.
		poseStack.rotate(camera.orientation);
		// The quad is offset by TOWARD_CAMERA along the rotated z axis, so it lies apart from the
		// model.
		collector.submitCustomGeometry(poseStack, RenderTypes.debugQuads(), (pose, consumer) -> quad(pose, consumer, halfWidth, halfHeight, TOWARD_CAMERA));
		poseStack.popPose();
	}

	private static void quad(PoseStack.Pose pose, VertexConsumer consumer, float halfWidth, float halfHeight, float z) {
		// Emitted in both windings so the quad shows from either side
		vertex(pose, consumer, -halfWidth, -halfHeight, z);
		vertex(pose, consumer, -halfWidth, halfHeight, z);
		vertex(pose, consumer, halfWidth, halfHeight, z);
		vertex(pose, consumer, halfWidth, -halfHeight, z);

		vertex(pose, consumer, halfWidth, -halfHeight, z);
		vertex(pose, consumer, halfWidth, halfHeight, z);
		vertex(pose, consumer, -halfWidth, halfHeight, z);
		vertex(pose, consumer, -halfWidth, -halfHeight, z);
	}

	/**
	 * All eight vertices get the same colour and light, so the rectangle is a flat solid fill.
	 */
	private static void vertex(PoseStack.Pose pose, VertexConsumer consumer, float x, float y, float z) {
		consumer.addVertex(pose, x, y, z).setColor(CENSOR_COLOR).setLight(FULL_BRIGHT);
	}
}
