// Stand-in for Minecraft.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.Model;

public class SubmitNodeCollector {
	public final List<Submit> submits = new ArrayList<>();
	private int order;

	public SubmitNodeCollector order(int order) { this.order = order; return this; }
	/**
	 * Records only order and render type, and draws nothing.
	 */
	public <S> void submitModel(Model model, S state, PoseStack poseStack, String renderType, int lightCoords, int overlayCoords, int outlineColor) { add(new Submit(order, renderType, null)); }

	public void submitCustomGeometry(PoseStack poseStack, String renderType, CustomGeometryRenderer renderer) {
		VertexConsumer vertices = new VertexConsumer();
		renderer.render(poseStack.last(), vertices);
		add(new Submit(order, renderType, vertices));
	}

	private void add(Submit submit) { submits.add(submit); order = 0; }

	public record Submit(int order, String renderType, VertexConsumer vertices) {}

	public interface CustomGeometryRenderer { void render(PoseStack.Pose pose, VertexConsumer consumer); }
}
