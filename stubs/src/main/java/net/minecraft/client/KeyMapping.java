// Stand-in for Minecraft.
package net.minecraft.client;

public class KeyMapping {
	private int clicks;

	/**
	 * Ignores both arguments, which Minecraft keeps.
	 */
	public KeyMapping(String name, int keyCode) {}
	public void press() { clicks++; }
	public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
}
