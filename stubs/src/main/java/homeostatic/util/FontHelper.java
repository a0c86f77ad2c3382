// Stand-in for the patched mod.
package homeostatic.util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public final class FontHelper {
	public static void draw(Minecraft minecraft, GuiGraphicsExtractor graphics, String text, int x, int y, int color, boolean shadow) { graphics.drawString(text, x, y, color); }
}
