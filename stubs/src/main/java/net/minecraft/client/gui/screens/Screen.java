// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen {
	public final List<AbstractWidget> renderables = new ArrayList<>();
	protected Minecraft minecraft;
	public int width, height;

	/**
	 * The title is dropped, while Minecraft keeps it for getTitle().
	 */
	protected Screen(Component title) {}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		renderables.clear();
		init();
		ScreenEvents.AFTER_INIT.listeners.forEach(listener -> listener.afterInit(minecraft, this, width, height));
	}

	protected void init() {}
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
	/**
	 * Same list as renderables, while Minecraft keeps children in a separate list.
	 */
	public List<? extends GuiEventListener> children() { return renderables; }
	public void onClose() { minecraft.gui.setScreen(null); }
}
