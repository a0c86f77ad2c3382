// Stand-in for Minecraft's World Options screen: two columns of options and a Done button.
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;

public class WorldOptionsScreen extends Screen {
	public WorldOptionsScreen() { super(Component.translatable("createWorld.tab.world.title")); }

	@Override
	protected void init() {
		int left = width / 2 - 155, right = width / 2 + 5;
		List<String> gameModes = List.of("survival", "creative", "adventure");
		addRenderableWidget(CycleButton.builder("survival").withValues(gameModes).create(left, 40, 150, 20, Component.translatable("options.worldOptions.game_mode")));
		addRenderableWidget(CycleButton.onOffBuilder(false).create(left, 64, 150, 20, Component.translatable("selectWorld.allowCommands")));
		addRenderableWidget(CycleButton.builder("normal").withValues(List.of("peaceful", "easy", "normal", "hard")).create(left, 88, 150, 20, Component.translatable("options.difficulty")));
		addRenderableWidget(CycleButton.builder("survival").withValues(gameModes).create(right, 40, 150, 20, Component.translatable("options.worldOptions.personal_game_mode")));
		addRenderableWidget(CycleButton.onOffBuilder(false).create(right, 64, 150, 20, Component.translatable("options.worldOptions.guest.command_access")));
		addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose()).bounds(width / 2 - 100, height - 28, 200, 20).build());
	}

	public void updateButton(AbstractWidget widget, IntegratedServer singleplayerServer, Tooltip tooltip, Tooltip disabledTooltip, Tooltip hardcoreTooltip) {
		if (widget == null) return;
		widget.active = singleplayerServer == null;
		widget.setTooltip(widget.active ? tooltip : disabledTooltip);
	}
}
