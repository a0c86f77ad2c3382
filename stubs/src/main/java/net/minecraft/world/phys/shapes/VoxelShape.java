// Stand-in for Minecraft's collision shape: a full block or nothing.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
	private final boolean empty;

	VoxelShape(boolean empty) { this.empty = empty; }

	public boolean isEmpty() { return empty; }
}
