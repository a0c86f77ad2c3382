/*
 * Answers whether the soft block at a position currently holds a player up. An active Canopy
 * Walker always supports. Otherwise the policy's soft platform behavior can disable support or
 * require crouching. In the remaining case the per-world state is asked whether that contact is
 * supporting at the current game time.
 */
package kmv.softfoliage;

import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public final class SoftPlatformManager {
    private SoftPlatformManager() {
    }

    public static boolean isSupporting(Player player, BlockPos pos, SoftPlatformSupportType supportType) {
        if (SoftFoliageEnchantments.canopyWalkerIsActive(player)) {
            return true;
        }

        SoftFoliagePolicy.SoftPlatformBehavior mode = SoftFoliagePolicyManager.current().softPlatforms().behavior();
        if (mode == SoftFoliagePolicy.SoftPlatformBehavior.DISABLED) {
            return false;
        }

        if (mode == SoftFoliagePolicy.SoftPlatformBehavior.CROUCH_ONLY && !player.isShiftKeyDown()) {
            return false;
        }

        SoftPlatformContact contact = SoftPlatformContact.at(pos, supportType);
        return SoftPlatformWorldStateManager.forWorld(player.level()).isSupporting(contact, player.level().getGameTime());
    }
}
