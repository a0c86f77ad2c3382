// Stand-in for Minecraft's TPS chart.
package net.minecraft.client.gui.components.debugchart;

public class TpsDebugChart extends AbstractDebugChart {}
