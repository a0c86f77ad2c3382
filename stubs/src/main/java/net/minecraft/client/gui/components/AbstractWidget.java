// Stand-in for Minecraft.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
	private final int x, y, width, height;
	public boolean active = true, visible = true;
	private Component message;
	private Tooltip tooltip;

	/**
	 * Position and size are fixed at construction, while Minecraft's widgets can be moved.
	 */
	protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }
	public Tooltip getTooltip() { return tooltip; }
	public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
	public void onPress() {}
}
