// Stand-in for the patched mod.
package homeostatic.overlay;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;
import homeostatic.util.FontHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class TemperatureGlobeOverlay {
	private static final RenderPipeline GUI = new RenderPipeline("gui_textured");
	private final int x = 10;

	public void render(GuiGraphicsExtractor graphics, Minecraft minecraft) {
		int y = graphics.guiHeight() - 30;
		Runnable globe = () -> {
			graphics.blit(GUI, Identifier.fromNamespaceAndPath("homeostatic", "globe"), x, y, 0, 0, 16, 16, 16, 16);
			graphics.blit(GUI, Identifier.fromNamespaceAndPath("homeostatic", "globe_overlay"), x, y, 0, 16, 16, 16, 16, 32);
			FontHelper.draw(minecraft, graphics, "environment", x + 20, y, -1, true);
			FontHelper.draw(minecraft, graphics, "core", x + 20, y + 10, -1, true);
		};
		globe.run();
	}
}
