// Stand-in for Minecraft's FPS chart.
package net.minecraft.client.gui.components.debugchart;

public class FpsDebugChart extends AbstractDebugChart {}
