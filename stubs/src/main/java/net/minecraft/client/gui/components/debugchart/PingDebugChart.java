// Stand-in for Minecraft's ping chart.
package net.minecraft.client.gui.components.debugchart;

public class PingDebugChart extends AbstractDebugChart {}
