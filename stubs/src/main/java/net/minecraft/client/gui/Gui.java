// Stand-in for Minecraft's GUI.
package net.minecraft.client.gui;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class Gui {
	private final Minecraft minecraft;
	public final Hud hud = new Hud();
	private Screen screen;

	public Gui(Minecraft minecraft) { this.minecraft = minecraft; }
	public Screen screen() { return screen; }

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) screen.init(minecraft, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
	}

	public static final class Hud {
		public boolean hidden;

		public boolean isHidden() { return hidden; }
	}
}
