// Stand-in for Minecraft.
package net.minecraft.core;

public class BlockPos {
	protected int x, y, z;

	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos immutable() { return new BlockPos(x, y, z); }
	public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
	/**
	 * The hash differs from Minecraft's, so iteration order over hashed positions can differ.
	 */
	public int hashCode() { return (x * 31 + y) * 31 + z; }

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() { super(0, 0, 0); }
		public MutableBlockPos set(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
	}
}
