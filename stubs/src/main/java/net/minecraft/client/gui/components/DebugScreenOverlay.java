// Stand-in for Minecraft.
package net.minecraft.client.gui.components;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.debugchart.*;
import net.minecraft.util.debugchart.LocalSampleLogger;

public class DebugScreenOverlay {
	private final Minecraft minecraft;
	private final LocalSampleLogger tickTimeLogger = new LocalSampleLogger();
	private final FpsDebugChart fpsChart = new FpsDebugChart();
	private final TpsDebugChart tpsChart = new TpsDebugChart();
	private final PingDebugChart pingChart = new PingDebugChart();
	private final BandwidthDebugChart bandwidthChart = new BandwidthDebugChart();

	public DebugScreenOverlay(Minecraft minecraft) { this.minecraft = minecraft; }
	public LocalSampleLogger getTickTimeLogger() { return tickTimeLogger; }
	public boolean showFpsCharts() { return minecraft.debugEntries.fpsCharts; }
	public boolean showNetworkCharts() { return minecraft.debugEntries.networkCharts; }

	/**
	 * Draws only a title line and each chart's class name, while Minecraft draws the full overlay
	 * text and chart graphs.
	 */
	public void extractRenderState(GuiGraphicsExtractor graphics) {
		if (!minecraft.debugEntries.isOverlayVisible()) return;
		graphics.drawString("Minecraft 26.1", 2, 2, -1);
		int width = graphics.guiWidth(), height = graphics.guiHeight();
		if (showFpsCharts()) {
			fpsChart.extractRenderState(graphics, 0, fpsChart.getWidth(width / 2), height);
			if (tickTimeLogger.size() > 0) tpsChart.extractRenderState(graphics, width - tpsChart.getWidth(width / 2), tpsChart.getWidth(width / 2), height);
		}
		if (showNetworkCharts() && minecraft.getConnection() != null) {
			if (!minecraft.isLocalServer()) bandwidthChart.extractRenderState(graphics, 0, bandwidthChart.getWidth(width / 2), height);
			pingChart.extractRenderState(graphics, width - pingChart.getWidth(width / 2), pingChart.getWidth(width / 2), height);
		}
	}
}
