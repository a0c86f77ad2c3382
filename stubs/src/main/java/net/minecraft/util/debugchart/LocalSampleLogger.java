// Stand-in for Minecraft.
package net.minecraft.util.debugchart;

public class LocalSampleLogger {
	private int size;

	/**
	 * This only counts samples, while Minecraft's logger stores each one in a fixed-size buffer.
	 */
	public void logSample(long sample) { size++; }
	public int size() { return size; }
}
