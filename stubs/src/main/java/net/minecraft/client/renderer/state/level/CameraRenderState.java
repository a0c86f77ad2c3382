// Stand-in for Minecraft.
package net.minecraft.client.renderer.state.level;
import org.joml.Quaternionf;

public class CameraRenderState {
	public final Quaternionf orientation = new Quaternionf();
}
