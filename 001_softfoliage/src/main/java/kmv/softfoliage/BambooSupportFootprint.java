/*
 * Tests whether a box overlaps, on X and Z only, the centred stalk column within a block; height
 * is ignored.
 */
package kmv.softfoliage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public final class BambooSupportFootprint {
	// The stalk spans 6.5/16 to 9.5/16 of the block on both horizontal axes.
	private static final double MIN = 6.5 / 16.0;
	private static final double MAX = 9.5 / 16.0;

	private BambooSupportFootprint() {
	}

	public static boolean intersectsHorizontally(AABB box, BlockState state, BlockPos pos) {
		// The comparisons are strict: at block x 0, a box that ends exactly at 0.40625 only
		// touches the column and doesn't count.
		return box.maxX > pos.getX() + MIN && box.minX < pos.getX() + MAX
				&& box.maxZ > pos.getZ() + MIN && box.minZ < pos.getZ() + MAX;
	}
}
