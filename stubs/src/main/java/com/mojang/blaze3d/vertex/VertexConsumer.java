// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;
import java.util.*;
import org.joml.Vector3f;

/**
 * Records calls in lists; Minecraft's is an interface.
 */
public class VertexConsumer {
	public final List<Vector3f> positions = new ArrayList<>();
	public final List<Integer> colors = new ArrayList<>(), lights = new ArrayList<>();

	public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) { positions.add(pose.pose().transformPosition(x, y, z, new Vector3f())); return this; }
	public VertexConsumer setColor(int color) { colors.add(color); return this; }
	public VertexConsumer setLight(int light) { lights.add(light); return this; }
}
