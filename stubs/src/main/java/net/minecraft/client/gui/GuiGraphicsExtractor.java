// Stand-in for Minecraft.
package net.minecraft.client.gui;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;
import java.util.*;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();

	/**
	 * Fixed size, whereas Minecraft reports the scaled window size.
	 */
	public int guiWidth() { return 427; }
	public int guiHeight() { return 240; }
	public void nextStratum() {}
	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { drawn.add(texture + " " + x + "," + y); }
	public void drawString(String text, int x, int y, int color) { drawn.add(text + " " + x + "," + y); }
}
