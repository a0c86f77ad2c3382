/*
 * Disables the game-mode and command-access cycle buttons on the world options screen unless
 * CommandsDisabled.isDevMode() is true. After init, each CycleButton child is checked. After each
 * updateButton call, the updated widget is checked again, so the lock is applied after the
 * method's own changes. Buttons are recognised by the translation key of their name, read through
 * CycleButtonNameAccessor.
 */
package name.mite.be.client.mixin;

import name.mite.be.event.CommandsDisabled;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.WorldOptionsScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WorldOptionsScreen.class)
public abstract class WorldOptionsButtonLockMixin {
	/**
	 * Built once and shared by every locked game-mode button.
	 */
	@Unique
	private static final Tooltip MITEBE2_GAME_MODE_LOCKED = Tooltip.create(Component.translatable("options.worldOptions.game_mode.disabled.tooltip"));

	@Unique
	private static final Tooltip MITEBE2_ALLOW_COMMANDS_LOCKED = Tooltip.create(Component.translatable("options.worldOptions.allow_commands.disabled.tooltip"));

	@Inject(method = "init", at = @At("TAIL"))
	private void mitebe2$lockButtons(CallbackInfo ci) {
		if (CommandsDisabled.isDevMode()) return;
		// The double cast lets the mixin reach the target's Screen members, such as children().
		Screen self = (Screen) (Object) this;
		for (GuiEventListener listener : self.children()) {
			if (listener instanceof CycleButton<?> cycleButton) {
				mitebe2$lock(cycleButton);
			}
		}
	}

	@Inject(method = "updateButton", at = @At("TAIL"))
	private void mitebe2$keepLocked(@Nullable AbstractWidget widget, @Nullable IntegratedServer singleplayerServer, @Nullable Tooltip tooltip, Tooltip disabledTooltip, Tooltip hardcoreTooltip, CallbackInfo ci) {
		if (CommandsDisabled.isDevMode()) return;
		if (widget instanceof CycleButton<?> cycleButton) {
			mitebe2$lock(cycleButton);
		}
	}

	@Unique
	private static void mitebe2$lock(CycleButton<?> cycleButton) {
		Component name = ((CycleButtonNameAccessor) cycleButton).mitebe2$getName();
		// Buttons whose name is not a translatable component are left as they are.
		if (!(name.getContents() instanceof TranslatableContents translatable)) return;
		String key = translatable.getKey();
		// Two keys lead to the game-mode tooltip and two to the commands tooltip; any other key
		// leaves the button unchanged.
		if ("options.worldOptions.game_mode".equals(key) || "options.worldOptions.personal_game_mode".equals(key)) {
			// An inactive button ignores clicks, and the tooltip gives the reason.
			cycleButton.active = false;
			cycleButton.setTooltip(MITEBE2_GAME_MODE_LOCKED);
		} else if ("selectWorld.allowCommands".equals(key) || "options.worldOptions.guest.command_access".equals(key)) {
			cycleButton.active = false;
			cycleButton.setTooltip(MITEBE2_ALLOW_COMMANDS_LOCKED);
		}
	}
}
