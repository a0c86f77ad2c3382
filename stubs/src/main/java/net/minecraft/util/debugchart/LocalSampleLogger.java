// Stand-in for Minecraft's sample logger.
package net.minecraft.util.debugchart;

public class LocalSampleLogger {
	private int size;

	public void logSample(long sample) { size++; }
	public int size() { return size; }
}
