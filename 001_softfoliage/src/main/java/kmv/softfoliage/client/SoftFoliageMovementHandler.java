package kmv.softfoliage.client;

import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.phys.Vec3;

final class SoftFoliageMovementHandler {
	// Share of the horizontal speed kept each tick inside such foliage.
	private static final double SLOWDOWN = 0.8;
	private static final double SURFACE_EPSILON = 1.0E-7;

	private SoftFoliageMovementHandler() {
	}

	// Leaves always let a player through once unsupported; azalea and bamboo when the policy says so.
	static void tick(Minecraft client) {
		LocalPlayer player = client.player;
		if (player == null) {
			return;
		}
		SoftFoliagePolicy policy = SoftFoliagePolicyManager.current();
		for (int y = Mth.floor(player.getY() + SURFACE_EPSILON); y < player.getY() + 1.8; y++) {
			Block block = player.level().getBlockState(new BlockPos(Mth.floor(player.getX()), y, Mth.floor(player.getZ()))).getBlock();
			if (block instanceof LeavesBlock || policy.foliage().playersPassThrough(block)) {
				Vec3 movement = player.getDeltaMovement();
				player.setDeltaMovement(new Vec3(movement.x * SLOWDOWN, movement.y, movement.z * SLOWDOWN));
				return;
			}
		}
	}
}
