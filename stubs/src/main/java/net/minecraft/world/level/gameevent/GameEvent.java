// Stand-in for Minecraft's game events.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
	public static final GameEvent ELYTRA_GLIDE = new GameEvent("elytra_glide");
}
