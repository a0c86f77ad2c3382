// Stand-in for Minecraft.
package net.minecraft.client.gui.components.debugchart;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class AbstractDebugChart {
	private final String name = getClass().getSimpleName();

	public int getWidth(int maxWidth) { return Math.min(maxWidth, 240); }
	/**
	 * Draws only the class name, with no graph.
	 */
	public void extractRenderState(GuiGraphicsExtractor graphics, int x, int width, int height) { graphics.drawString(name, x, height - 60, -1); }
}
