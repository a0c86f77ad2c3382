// Stand-in for Minecraft's render state of a living entity.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
	public float boundingBoxWidth, boundingBoxHeight;
	public boolean isInvisible, hasRedOverlay;
	public int outlineColor, lightCoords;

	public boolean appearsGlowing() { return outlineColor != 0; }
}
