// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
	public float boundingBoxWidth, boundingBoxHeight;
	public boolean isInvisible;
	public int outlineColor, lightCoords;

	public boolean appearsGlowing() { return outlineColor != 0; }
}
