package kmv.softfoliage.client;

import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.AzaleaBlock;
import net.minecraft.world.level.block.BambooStalkBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

final class SoftFoliageMovementHandler {
	// Share of the horizontal speed kept each tick inside such foliage.
	private static final double SLOWDOWN = 0.8;
	private static final double SURFACE_EPSILON = 1.0E-7;

	private SoftFoliageMovementHandler() {
	}

	/**
	 * Leaves let a player through once their support ends; azalea and bamboo when the policy says
	 * players pass through them. A block the player stands on top of is not around them.
	 */
	static void tick(Minecraft client) {
		LocalPlayer player = client.player;
		if (player == null) {
			return;
		}
		SoftFoliagePolicy policy = SoftFoliagePolicyManager.current();
		AABB box = player.getBoundingBox();
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		for (int x = Mth.floor(box.minX + SURFACE_EPSILON); x <= Mth.floor(box.maxX - SURFACE_EPSILON); x++) {
			for (int y = Mth.floor(box.minY + SURFACE_EPSILON); y <= Mth.floor(box.maxY - SURFACE_EPSILON); y++) {
				for (int z = Mth.floor(box.minZ + SURFACE_EPSILON); z <= Mth.floor(box.maxZ - SURFACE_EPSILON); z++) {
					cursor.set(x, y, z);
					BlockState state = player.level().getBlockState(cursor);
					Block block = state.getBlock();
					if (block instanceof LeavesBlock
						|| block instanceof AzaleaBlock && policy.foliage().playersPassThroughAzalea()
						|| block instanceof BambooStalkBlock && policy.foliage().playersPassThroughBamboo()) {
						Vec3 movement = player.getDeltaMovement();
						player.setDeltaMovement(new Vec3(movement.x * SLOWDOWN, movement.y, movement.z * SLOWDOWN));
						return;
					}
				}
			}
		}
	}
}
