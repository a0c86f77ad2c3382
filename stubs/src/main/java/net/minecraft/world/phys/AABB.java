// Stand-in for Minecraft.
package net.minecraft.world.phys;

public final class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	/**
	 * Corners are kept as given; Minecraft sorts each axis into min and max.
	 */
	public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { this.minX = minX; this.minY = minY; this.minZ = minZ; this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ; }
	public AABB move(double x, double y, double z) { return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
}
