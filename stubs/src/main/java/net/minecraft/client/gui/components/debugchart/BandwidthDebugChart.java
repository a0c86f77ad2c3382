// Stand-in for Minecraft.
package net.minecraft.client.gui.components.debugchart;

public class BandwidthDebugChart extends AbstractDebugChart {}
