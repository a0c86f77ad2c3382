// Stand-in for Minecraft.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
	public static final GameEvent ELYTRA_GLIDE = new GameEvent("elytra_glide");
}
