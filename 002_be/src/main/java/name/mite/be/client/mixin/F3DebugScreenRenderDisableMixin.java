/*
 * Replaces the debug overlay's rendering with charts that keybinds toggle, unless dev mode is on.
 * At the start of each extractRenderState call, the injection draws the FPS/TPS and network charts
 * itself when the overlay is hidden or CommandsDisabled.isDevMode() is false. It then cancels the
 * vanilla rendering unless dev mode is on. The showFpsCharts and showNetworkCharts results are
 * forced true while the matching DebugChartKeybinds toggle is set, so vanilla code that reads them
 * sees the charts as enabled.
 */
package name.mite.be.client.mixin;

import name.mite.be.client.DebugChartKeybinds;
import name.mite.be.event.CommandsDisabled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.components.debugchart.BandwidthDebugChart;
import net.minecraft.client.gui.components.debugchart.FpsDebugChart;
import net.minecraft.client.gui.components.debugchart.PingDebugChart;
import net.minecraft.client.gui.components.debugchart.TpsDebugChart;
import net.minecraft.util.debugchart.LocalSampleLogger;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DebugScreenOverlay.class)
public abstract class F3DebugScreenRenderDisableMixin {
	@Shadow @Final private Minecraft minecraft;
	/**
	 * Shadowed so the TPS chart is only drawn once the logger holds samples.
	 */
	@Shadow @Final private LocalSampleLogger tickTimeLogger;
	@Shadow @Final private FpsDebugChart fpsChart;
	@Shadow @Final private TpsDebugChart tpsChart;
	@Shadow @Final private PingDebugChart pingChart;
	@Shadow @Final private BandwidthDebugChart bandwidthChart;

	@Inject(method = "extractRenderState", at = @At("HEAD"), cancellable = true)
	private void mitebe2$neverRenderDebugScreen(GuiGraphicsExtractor graphics, CallbackInfo ci) {
		boolean overlayVisible = minecraft.debugEntries.isOverlayVisible();
		// Charts are drawn here when the overlay is hidden (in either mode) or when dev mode is
		// off. With the overlay visible and dev mode on, they are skipped and only the vanilla
		// path runs.
		if (!overlayVisible || !CommandsDisabled.isDevMode()) {
			mitebe2$extractCharts(graphics);
		}
		// In dev mode the vanilla overlay continues after the charts; otherwise cancelling stops
		// the F3 text from ever being extracted.
		if (CommandsDisabled.isDevMode()) return;
		ci.cancel();
	}

	@Inject(method = "showFpsCharts", at = @At("RETURN"), cancellable = true)
	private void mitebe2$fpsChartsKeybind(CallbackInfoReturnable<Boolean> cir) {
		// This runs at RETURN and only ever raises the result to true; a false toggle keeps
		// vanilla's own answer.
		if (DebugChartKeybinds.showFpsCharts()) cir.setReturnValue(true);
	}

	@Inject(method = "showNetworkCharts", at = @At("RETURN"), cancellable = true)
	private void mitebe2$networkChartsKeybind(CallbackInfoReturnable<Boolean> cir) {
		if (DebugChartKeybinds.showNetworkCharts()) cir.setReturnValue(true);
	}

	private void mitebe2$extractCharts(GuiGraphicsExtractor graphics) {
		if (!DebugChartKeybinds.showFpsCharts() && !DebugChartKeybinds.showNetworkCharts()) return;
		// && binds tighter than ||, so this returns while the game is still loading, or when the
		// HUD is hidden and no screen is open.
		if (!minecraft.isGameLoadFinished() || minecraft.gui.hud.isHidden() && minecraft.gui.screen() == null) return;

		graphics.nextStratum();
		int scaledWidth = graphics.guiWidth();
		int scaledHeight = graphics.guiHeight();
		// Each chart is capped at half the scaled width, e.g. a 427-wide GUI gives 213.
		int maxWidth = scaledWidth / 2;

		if (DebugChartKeybinds.showFpsCharts()) {
			// The FPS chart sits on the left edge; the TPS chart is right-aligned at scaledWidth
			// minus its width.
			fpsChart.extractRenderState(graphics, 0, fpsChart.getWidth(maxWidth), scaledHeight);
			if (tickTimeLogger.size() > 0) {
				int width = tpsChart.getWidth(maxWidth);
				tpsChart.extractRenderState(graphics, scaledWidth - width, width, scaledHeight);
			}
		}

		if (DebugChartKeybinds.showNetworkCharts() && minecraft.getConnection() != null) {
			// Bandwidth is left out on a local integrated server, while ping is drawn,
			// right-aligned, whenever a connection exists.
			if (!minecraft.isLocalServer()) {
				bandwidthChart.extractRenderState(graphics, 0, bandwidthChart.getWidth(maxWidth), scaledHeight);
			}
			int width = pingChart.getWidth(maxWidth);
			pingChart.extractRenderState(graphics, scaledWidth - width, width, scaledHeight);
		}
	}
}
