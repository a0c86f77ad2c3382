/*
 * Runs once per tick for a player to pick which soft block, if any, holds them up, and keeps the
 * per-player and per-world support state in step. tick reads the policy and advances the world
 * state to the game time. It then takes one of three paths: the Canopy Walker path, which only
 * cushions falls; a full release when platforms are disabled; or a search of the blocks under the
 * player's next horizontal position. A found contact is activated through the world state. When
 * activation is refused, the player marks the contact exhausted and skips it until they leave it
 * or a handoff is allowed. Crouching holds the contact, and the hold is released when the player
 * stands, changes contact or leaves the mode.
 */
package kmv.softfoliage;

import java.util.Objects;

import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.AzaleaBlock;
import net.minecraft.world.level.block.BambooStalkBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LilyPadBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SoftPlatformPlayerHandler {
    // Tolerance used when comparing the player's bounding box against block edges and surfaces.
    private static final double SURFACE_EPSILON = 1.0E-7;

    private SoftPlatformPlayerHandler() {
    }

    public static void tick(Player player) {
        SoftFoliagePolicy policy = SoftFoliagePolicyManager.current();
        SoftPlatformState playerState = ((SoftPlatformStateAccess) player).softFoliage$getSoftPlatformState();
        long currentTick = player.level().getGameTime();
        playerState.enterWorld(player.level().dimension());
        SoftPlatformWorldState worldState = SoftPlatformWorldStateManager.forWorld(player.level());
        // The world state is advanced to this tick before any activation, hold or release below,
        // so those calls work against current timing.
        worldState.advance(currentTick);

        SoftFoliagePolicy.SoftPlatformBehavior mode = policy.softPlatforms().behavior();
        boolean crouchOnly = mode == SoftFoliagePolicy.SoftPlatformBehavior.CROUCH_ONLY;
        boolean crouching = player.isShiftKeyDown();

        // With Canopy Walker active, any hold is released and the player state reset, so timed
        // support starts fresh when the enchantment stops applying. The fall is cushioned only
        // when the player is not rising and a soft block lies under the next position, with no
        // contact preferred or excluded.
        if (SoftFoliageEnchantments.canopyWalkerIsActive(player)) {
            releasePreviousHold(player, playerState, worldState, currentTick, policy, crouchOnly);
            playerState.reset();

            Vec3 movement = player.getDeltaMovement();
            if (movement.y <= 0.0
                    && policy.softPlatforms().cushionsFalls()
                    && findSoftPlatformContact(player, movement, null, null, policy) != null) {
                player.resetFallDistance();
            }
            return;
        }

        // DISABLED releases the hold before resetting, so the world state is not left holding a
        // contact the player no longer tracks.
        if (mode == SoftFoliagePolicy.SoftPlatformBehavior.DISABLED) {
            releasePreviousHold(player, playerState, worldState, currentTick, policy, crouchOnly);
            playerState.reset();
            return;
        }

        Vec3 movement = player.getDeltaMovement();
        // An exhausted contact stays excluded only while it remains under the player with the same
        // support type; once the player moves off it, or it changes, it becomes usable again.
        SoftPlatformContact exhausted = playerState.exhaustedContact();
        if (exhausted != null && !isContactStillUnderPlayer(player, movement, exhausted, policy)) {
            playerState.clearExhausted();
            exhausted = null;
        }

        SoftPlatformContact contact = null;
        // A search runs only when the mode allows it and the player is not rising. Otherwise
        // contact stays null, which releases the previous contact below.
        if ((!crouchOnly || crouching) && movement.y <= 0.0) {
            contact = findSoftPlatformContact(player, movement, playerState.supportContact(), exhausted, policy);
            // When another block is found while one is exhausted, SoftPlatformHandoffPolicy
            // decides from the horizontal motion whether the player may move onto it. If not, no
            // contact is used this tick.
            if (exhausted != null && contact != null) {
                if (SoftPlatformHandoffPolicy.mayTransfer(exhausted, contact, movement.x, movement.z)) {
                    playerState.clearExhausted();
                    exhausted = null;
                } else {
                    contact = null;
                }
            }
        }

        SoftPlatformContact previous = playerState.supportContact();
        // Any change of contact, including to null, releases the hold on the old contact first,
        // because the steps after this only see the new one.
        if (!Objects.equals(previous, contact)) {
            releasePreviousHold(player, playerState, worldState, currentTick, policy, crouchOnly);
            playerState.clearContact();
        }

        if (contact == null) {
            return;
        }

        if (crouchOnly && !crouching) {
            return;
        }

        // The policy's normal support length and reset delay are passed in; a false result means
        // this contact no longer supports and is treated as used up.
        boolean supporting = worldState.activateIfFresh(
                contact,
                currentTick,
                policy.softPlatforms().normalSupportTicks(),
                policy.softPlatforms().resetDelayTicks()
        );

        if (!supporting) {
            // The used-up contact is then excluded from later searches until the player leaves it
            // or a handoff is allowed.
            playerState.markExhausted(contact);
            playerState.clearContact();
            return;
        }

        playerState.attach(contact);

        // The hold is renewed every tick while crouching. Standing up on a held contact releases
        // it once, with the policy timings, and clears the flag.
        if (crouching) {
            worldState.hold(contact, player.getUUID(), currentTick);
            playerState.setHeld(true);
        } else if (playerState.isHeld()) {
            worldState.releaseHold(
                    contact,
                    player.getUUID(),
                    currentTick,
                    policy.softPlatforms().normalSupportTicks(),
                    policy.softPlatforms().resetDelayTicks(),
                    crouchOnly
            );
            playerState.setHeld(false);
        }

        // Cushioning is applied only after support was granted this tick.
        if (policy.softPlatforms().cushionsFalls()) {
            player.resetFallDistance();
        }
    }

    /**
     * Releases the world-state hold on the player's current contact, only when there is one and it
     * is marked held. It leaves the contact attached, so callers clear or reset the player state
     * afterwards.
     */
    private static void releasePreviousHold(
            Player player,
            SoftPlatformState playerState,
            SoftPlatformWorldState worldState,
            long currentTick,
            SoftFoliagePolicy policy,
            boolean crouchOnly
    ) {
        SoftPlatformContact previous = playerState.supportContact();
        if (previous == null || !playerState.isHeld()) {
            return;
        }

        worldState.releaseHold(
                previous,
                player.getUUID(),
                currentTick,
                policy.softPlatforms().normalSupportTicks(),
                policy.softPlatforms().resetDelayTicks(),
                crouchOnly
        );
        playerState.setHeld(false);
    }

    /**
     * Finds a soft block under the player's box after this tick's horizontal movement, skipping
     * excludedContact and returning currentContact as soon as it is met on a layer. Returns null
     * when none of the scanned layers has a soft block.
     */
    private static SoftPlatformContact findSoftPlatformContact(
            Player player,
            Vec3 movement,
            SoftPlatformContact currentContact,
            SoftPlatformContact excludedContact,
            SoftFoliagePolicy policy
    ) {
        AABB destination = player.getBoundingBox().move(movement.x, 0.0, movement.z);
        // The epsilon stops an edge lying exactly on a block boundary from reaching into the next
        // block: a box from x 2.0 to 3.0 gives minimumX 2 and maximumX floor(2.9999999) = 2, not
        // 3.
        int minimumX = Mth.floor(destination.minX + SURFACE_EPSILON);
        int maximumX = Mth.floor(destination.maxX - SURFACE_EPSILON);
        int minimumZ = Mth.floor(destination.minZ + SURFACE_EPSILON);
        int maximumZ = Mth.floor(destination.maxZ - SURFACE_EPSILON);
        // With the feet at y 64.0, highestY is floor(63.9999999) = 63. A fall of 0.5 gives lowestY
        // 63, so one layer is scanned. A fall of 1.2 gives floor(62.7999999) = 62, so two layers
        // are scanned. With no vertical movement only one layer is scanned.
        int highestY = Mth.floor(destination.minY - SURFACE_EPSILON);
        int lowestY = Mth.floor(destination.minY + movement.y - SURFACE_EPSILON);
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        // Scan from the layer just below the feet down to the layer reached by this tick's vertical movement.
        // The current contact wins if found; otherwise the first contact on the highest layer with one is used.
        for (int y = highestY; y >= lowestY; y--) {
            SoftPlatformContact firstContactAtHeight = null;
            for (int x = minimumX; x <= maximumX; x++) {
                for (int z = minimumZ; z <= maximumZ; z++) {
                    cursor.set(x, y, z);
                    BlockState blockState = player.level().getBlockState(cursor);
                    SoftPlatformSupportType supportType = supportTypeAt(blockState, cursor, destination, policy);
                    if (supportType == null) {
                        continue;
                    }

                    SoftPlatformContact candidate = SoftPlatformContact.at(cursor, supportType);
                    // The exclusion check runs before the current-contact check, so an exhausted
                    // contact is never returned even when it equals the current one.
                    if (candidate.equals(excludedContact)) {
                        continue;
                    }
                    if (candidate.equals(currentContact)) {
                        return candidate;
                    }
                    if (firstContactAtHeight == null) {
                        firstContactAtHeight = candidate;
                    }
                }
            }

            if (firstContactAtHeight != null) {
                return firstContactAtHeight;
            }
        }
        return null;
    }

    /**
     * Checks that the box after horizontal movement still overlaps the block's column, using the
     * same epsilon. It then checks that the feet after vertical movement are within range of the
     * block. Finally, the block must still give the same support type, so a broken or replaced
     * block ends the exhaustion.
     */
    private static boolean isContactStillUnderPlayer(
            Player player,
            Vec3 movement,
            SoftPlatformContact contact,
            SoftFoliagePolicy policy
    ) {
        AABB destination = player.getBoundingBox().move(movement.x, 0.0, movement.z);
        BlockPos pos = new BlockPos(contact.blockX(), contact.blockY(), contact.blockZ());
        if (destination.maxX <= pos.getX() + SURFACE_EPSILON
                || destination.minX >= pos.getX() + 1.0 - SURFACE_EPSILON
                || destination.maxZ <= pos.getZ() + SURFACE_EPSILON
                || destination.minZ >= pos.getZ() + 1.0 - SURFACE_EPSILON) {
            return false;
        }

        // For a block at y 63 the feet must lie between 63 and 64.25: feet at 64.0 pass, and feet
        // at 64.3 fail.
        double feet = destination.minY + movement.y;
        if (feet < pos.getY() - SURFACE_EPSILON || feet > pos.getY() + 1.25) {
            return false;
        }

        BlockState blockState = player.level().getBlockState(pos);
        SoftPlatformSupportType actualType = supportTypeAt(blockState, pos, destination, policy);
        return actualType == contact.supportType();
    }

    /**
     * Maps a block state to a support type, or null when the block is not soft under the policy.
     * Leaves always count, and lily pads depend on one toggle. Azalea and bamboo each need both
     * their pass-through and soft-platform toggles. Bamboo also needs its footprint to overlap the
     * destination box horizontally.
     */
    public static SoftPlatformSupportType supportTypeAt(
            BlockState state,
            BlockPos pos,
            AABB destination,
            SoftFoliagePolicy policy
    ) {
        if (state.getBlock() instanceof LeavesBlock) {
            return SoftPlatformSupportType.LEAVES;
        }
        if (state.getBlock() instanceof LilyPadBlock) {
            return policy.foliage().lilyPadsAreSoft() ? SoftPlatformSupportType.LILY_PAD : null;
        }
        if (state.getBlock() instanceof AzaleaBlock) {
            return policy.foliage().playersPassThroughAzalea()
                    && policy.foliage().azaleaSoftPlatforms()
                    ? SoftPlatformSupportType.AZALEA
                    : null;
        }
        if (state.getBlock() instanceof BambooStalkBlock) {
            return policy.foliage().playersPassThroughBamboo()
                    && policy.foliage().bambooSoftPlatforms()
                    && BambooSupportFootprint.intersectsHorizontally(destination, state, pos)
                    ? SoftPlatformSupportType.BAMBOO
                    : null;
        }
        return null;
    }

}
