// Stand-in for Minecraft's bandwidth chart.
package net.minecraft.client.gui.components.debugchart;

public class BandwidthDebugChart extends AbstractDebugChart {}
