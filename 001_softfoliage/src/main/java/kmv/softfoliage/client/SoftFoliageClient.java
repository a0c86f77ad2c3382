/*
 * Sets up the client side at startup: network handlers, a "softfoliage config" client command, a
 * settings button added to the world options screen, and a hook to SoftFoliageMovementHandler.tick
 * at the end of every client tick. The button hook runs after each screen init. It first removes
 * any earlier button with the same label, then derives a free slot from the widgets already on the
 * screen, and only then adds its own button.
 */
package kmv.softfoliage.client;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.WorldOptionsScreen;
import net.minecraft.network.chat.Component;

public class SoftFoliageClient implements ClientModInitializer {
	/**
	 * The button text doubles as the button's identity, since isSoftFoliageConfigButton matches on
	 * this string. Renaming it here keeps both in step.
	 */
	private static final Component CONFIG_BUTTON_LABEL = Component.literal("Soft Foliage Settings");

	@Override
	public void onInitializeClient() {
		SoftFoliageClientNetworking.initialize();
		registerConfigCommand();
		registerWorldOptionsButton();
		registerMovementSlowdown();
	}

	private static void registerMovementSlowdown() {
		ClientTickEvents.END_CLIENT_TICK.register(SoftFoliageMovementHandler::tick);
	}

	private static void registerConfigCommand() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, buildContext) -> dispatcher.register(
			ClientCommands.literal("softfoliage").then(ClientCommands.literal("config").executes(context -> {
				// The screen change is queued on the client with execute rather than done directly
				// inside the command callback.
				context.getSource().getClient().execute(() -> ScreenOpener.open(
					context.getSource().getClient(),
					new SoftFoliageConfigScreen()
				));
				// Returning 1 reports a single success to the command dispatcher.
				return 1;
			}))
		));
	}

	private static void registerWorldOptionsButton() {
		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			// The hook fires for every screen init, so every other screen is left as it is.
			if (!(screen instanceof WorldOptionsScreen)) {
				return;
			}

			List<AbstractWidget> widgets = Screens.getWidgets(screen);
			// Repeated init calls would otherwise leave more than one copy of the button, so any
			// widget carrying the label is dropped first.
			widgets.removeIf(SoftFoliageClient::isSoftFoliageConfigButton);

			ButtonLayout layout = findVanillaEmptySlot(widgets, scaledWidth, scaledHeight);
			Button softFoliage = Button.builder(
				CONFIG_BUTTON_LABEL,
				button -> client.gui.setScreen(new SoftFoliageConfigScreen(screen))
			).bounds(layout.x(), layout.y(), layout.width(), layout.height()).build();
			// The button is added after the layout is computed, so it never counts toward its own
			// placement.
			widgets.add(softFoliage);
		});
	}

	private static boolean isSoftFoliageConfigButton(AbstractWidget widget) {
		return widget instanceof Button
			&& widget.getMessage().getString().equals(CONFIG_BUTTON_LABEL.getString());
	}

	// Places the button in the right column, level with the lowest wide widget of the left column.
	private static ButtonLayout findVanillaEmptySlot(List<AbstractWidget> widgets, int scaledWidth, int scaledHeight) {
		// Only visible widgets at least 100 wide in the top half count. For example, with
		// scaledHeight 240 a widget at y 119 qualifies and one at y 120 does not.
		List<AbstractWidget> upperWideWidgets = widgets.stream()
			.filter(widget -> widget.visible)
			.filter(widget -> widget.getWidth() >= 100)
			.filter(widget -> widget.getY() < scaledHeight / 2)
			.toList();

		if (!upperWideWidgets.isEmpty()) {
			// The left column is taken as the smallest x among the qualifying widgets.
			int leftColumnX = upperWideWidgets.stream().mapToInt(AbstractWidget::getX).min().orElse(scaledWidth / 2 - 155);
			// The right column is the smallest x past the screen centre. With scaledWidth 400 and
			// nothing right of x 200, it defaults to 205.
			int rightColumnX = upperWideWidgets.stream()
				.mapToInt(AbstractWidget::getX)
				.filter(x -> x > scaledWidth / 2)
				.min()
				.orElse(scaledWidth / 2 + 5);

			// The lowest widget in the left column sets the row, and the new button copies its y
			// and height.
			AbstractWidget lowestLeft = upperWideWidgets.stream()
				.filter(widget -> widget.getX() == leftColumnX)
				.max(Comparator.comparingInt(AbstractWidget::getY))
				.orElse(null);

			if (lowestLeft != null) {
				// The button takes the widest right-column width, or matches the left widget when
				// the right column is empty.
				int width = upperWideWidgets.stream()
					.filter(widget -> widget.getX() == rightColumnX)
					.mapToInt(AbstractWidget::getWidth)
					.max()
					.orElse(lowestLeft.getWidth());
				return new ButtonLayout(rightColumnX, lowestLeft.getY(), width, lowestLeft.getHeight());
			}
		}

		// When no wide upper widget exists, the button goes to a fixed slot. For a 400-wide screen
		// this is x 205, y 105, 150 by 20.
		return new ButtonLayout(scaledWidth / 2 + 5, 105, 150, 20);
	}

	private record ButtonLayout(int x, int y, int width, int height) {
	}
}
