/*
 * Opens a screen on a client by handing it to that client's gui.
 */
package kmv.softfoliage.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

final class ScreenOpener {
	private ScreenOpener() {
	}

	static void open(Minecraft client, Screen screen) {
		client.gui.setScreen(screen);
	}
}
