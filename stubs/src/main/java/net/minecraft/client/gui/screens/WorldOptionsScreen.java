// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;
import java.util.List;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;

public class WorldOptionsScreen extends Screen {
	private static final List<String> OPTIONS = List.of("options.worldOptions.game_mode", "selectWorld.allowCommands", "options.difficulty", "options.worldOptions.personal_game_mode", "options.worldOptions.guest.command_access");

	public WorldOptionsScreen() { super(Component.translatable("createWorld.tab.world.title")); }

	protected void init() {
		for (int i = 0; i < OPTIONS.size(); i++) addRenderableWidget(CycleButton.onOffBuilder(false).create(i < 3 ? width / 2 - 155 : width / 2 + 5, 40 + i % 3 * 24, 150, 20, Component.translatable(OPTIONS.get(i))));
		addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose()).bounds(width / 2 - 100, height - 28, 200, 20).build());
	}

	public void updateButton(AbstractWidget widget, IntegratedServer singleplayerServer, Tooltip tooltip, Tooltip disabledTooltip, Tooltip hardcoreTooltip) {
		if (widget == null) return;
		widget.active = singleplayerServer == null;
		widget.setTooltip(widget.active ? tooltip : disabledTooltip);
	}
}
