// Stand-in for Minecraft's window: its title and GUI size.
package com.mojang.blaze3d.platform;

public final class Window {
	private String title = "";

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public int getGuiScaledWidth() { return 427; }
	public int getGuiScaledHeight() { return 240; }
}
