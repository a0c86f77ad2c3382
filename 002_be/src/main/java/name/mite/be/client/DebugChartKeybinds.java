/*
 * Registers the F7 and F8 key bindings and turns each press into a toggle of a static flag read
 * through the two getters. The flags only change once register() has added the end-of-tick
 * listener.
 */
package name.mite.be.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.KeyMapping;

public final class DebugChartKeybinds {
	// GLFW key codes of F7 and F8.
	static final KeyMapping FPS_CHARTS = KeyBindingHelper.registerKeyBinding(new KeyMapping("key.mitebe2.fps_charts", 296));
	static final KeyMapping NETWORK_CHARTS = KeyBindingHelper.registerKeyBinding(new KeyMapping("key.mitebe2.network_charts", 297));

	private static boolean showFpsCharts;
	private static boolean showNetworkCharts;

	private DebugChartKeybinds() {
	}

	static void register() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Draining every queued click means two presses within one tick toggle twice and
			// cancel out.
			while (FPS_CHARTS.consumeClick()) {
				showFpsCharts = !showFpsCharts;
			}
			while (NETWORK_CHARTS.consumeClick()) {
				showNetworkCharts = !showNetworkCharts;
			}
		});
	}

	public static boolean showFpsCharts() {
		return showFpsCharts;
	}

	public static boolean showNetworkCharts() {
		return showNetworkCharts;
	}
}
