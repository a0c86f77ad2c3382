package kmv.softfoliage;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import kmv.softfoliage.config.SoftFoliageConfig;
import kmv.softfoliage.network.PolicyApplyRequestPayload;
import kmv.softfoliage.network.PolicySnapshotPayload;
import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicy.SoftPlatformBehavior;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: support timing, holds, handoff, bamboo footprint, applying, codecs and the config file.
 */
class SoftFoliageRulesTest {
    private static final SoftPlatformContact A = new SoftPlatformContact(0, 64, 0, SoftPlatformSupportType.LEAVES);
    private static final SoftPlatformContact EAST = new SoftPlatformContact(1, 64, 0, SoftPlatformSupportType.LEAVES);
    private static final SoftPlatformContact SOUTH = new SoftPlatformContact(0, 64, 1, SoftPlatformSupportType.LEAVES);

    static {
        new Minecraft();
    }

    @Test
    void supportLastsItsTimeAndTheBlockIsFreshAfterTheResetDelay() {
        SoftPlatformWorldState state = new SoftPlatformWorldState();
        assertFalse(state.isSupporting(A, 0));
        assertTrue(state.activateIfFresh(A, 0, 5, 10));
        assertTrue(state.activateIfFresh(A, 4, 5, 10));
        assertFalse(state.activateIfFresh(A, 5, 5, 10));
        state.advance(14);
        assertFalse(state.activateIfFresh(A, 14, 5, 10));
        state.advance(15);
        assertTrue(state.activateIfFresh(A, 15, 5, 10));
    }

    @Test
    void holdsLastUntilTheLastHolderLetsGo() {
        UUID first = UUID.randomUUID();
        UUID second = UUID.randomUUID();
        SoftPlatformWorldState state = new SoftPlatformWorldState();
        state.activateIfFresh(A, 0, 5, 10);
        state.hold(A, first, 0);
        state.hold(A, second, 0);
        state.advance(100);
        assertTrue(state.isSupporting(A, 100));
        state.releaseHold(A, first, 100, 5, 10, false);
        assertTrue(state.isSupporting(A, 200), "the other still holds");
        state.releaseHold(A, second, 200, 5, 10, false);
        assertTrue(state.isSupporting(A, 204));
        assertFalse(state.isSupporting(A, 205));

        state.activateIfFresh(SOUTH, 0, 5, 10);
        state.hold(SOUTH, first, 0);
        state.releaseHold(SOUTH, first, 50, 5, 10, true);
        assertFalse(state.isSupporting(SOUTH, 50), "crouch-only support ends with the crouch");
    }

    @Test
    void handoffFollowsTheHorizontalMotion() {
        assertTrue(SoftPlatformHandoffPolicy.mayTransfer(A, EAST, 0.1, 0));
        assertFalse(SoftPlatformHandoffPolicy.mayTransfer(A, EAST, -0.1, 0));
        assertFalse(SoftPlatformHandoffPolicy.mayTransfer(A, EAST, 0, 0.1));
        assertTrue(SoftPlatformHandoffPolicy.mayTransfer(A, SOUTH, 0, 0.1));
    }

    @Test
    void onlyTheStalkOfBambooCounts() {
        BlockPos pos = new BlockPos(0, 64, 0);
        assertTrue(BambooSupportFootprint.intersectsHorizontally(new AABB(0.1, 65, 0.1, 0.7, 67, 0.7), Blocks.BAMBOO.defaultBlockState(), pos));
        assertFalse(BambooSupportFootprint.intersectsHorizontally(new AABB(0.6, 65, 0.1, 1.2, 67, 0.7), Blocks.BAMBOO.defaultBlockState(), pos));
        assertFalse(BambooSupportFootprint.intersectsHorizontally(new AABB(0.1, 65, 0.6, 0.7, 67, 1.2), Blocks.BAMBOO.defaultBlockState(), pos));
    }

    private static SoftFoliagePolicy policy(int supportTicks, int resetTicks) {
        return new SoftFoliagePolicy(new SoftFoliagePolicy.SoftPlatforms(SoftPlatformBehavior.NORMAL, supportTicks, resetTicks, true), SoftFoliagePolicy.DEFAULTS.foliage());
    }

    @Test
    void onlyAValidPolicyFromTheCurrentRevisionIsApplied() {
        assertTrue(policy(1, 0).isValid());
        assertFalse(policy(0, 0).isValid());
        assertFalse(policy(1, -1).isValid());
        assertFalse(new SoftFoliagePolicy(null, SoftFoliagePolicy.DEFAULTS.foliage()).isValid());
        long revision = SoftFoliagePolicyManager.serverRevision();
        assertEquals(SoftFoliagePolicyManager.ApplyResult.STALE, SoftFoliagePolicyManager.applyServer(revision - 1, policy(7, 7)));
        assertEquals(SoftFoliagePolicyManager.ApplyResult.INVALID, SoftFoliagePolicyManager.applyServer(revision, policy(0, 7)));
        assertEquals(revision, SoftFoliagePolicyManager.serverRevision());
        assertEquals(SoftFoliagePolicyManager.ApplyResult.APPLIED, SoftFoliagePolicyManager.applyServer(revision, SoftFoliagePolicy.DEFAULTS));
    }

    @Test
    void payloadsSurviveTheirCodecs() {
        SoftFoliagePolicy policy = new SoftFoliagePolicy(
                new SoftFoliagePolicy.SoftPlatforms(SoftPlatformBehavior.CROUCH_ONLY, 3, 9, false),
                new SoftFoliagePolicy.Foliage(true, false, true, false, false));
        PolicyApplyRequestPayload request = new PolicyApplyRequestPayload(42, policy);
        assertEquals(request, PayloadTypeRegistry.serverboundPlay().roundTrip(request));
        PolicySnapshotPayload snapshot = new PolicySnapshotPayload(policy, 43, true, PolicySnapshotPayload.Status.SAVE_FAILED);
        assertEquals(snapshot, PayloadTypeRegistry.clientboundPlay().roundTrip(snapshot));
    }

    @Test
    void theConfigFileIsWrittenWhenAbsentAndBadOnesFallBackToDefaults() throws Exception {
        Path config = FabricLoader.getInstance().getConfigDir().resolve("soft_foliage.json");
        Files.deleteIfExists(config);
        SoftFoliageConfig.load();
        assertTrue(Files.readString(config).contains("normalSupportTicks"));

        assertTrue(SoftFoliageConfig.save(policy(8, 9)));
        SoftFoliageConfig.load();
        assertEquals(policy(8, 9), SoftFoliagePolicyManager.current());
        Files.writeString(config, Files.readString(config).replace("\"normalSupportTicks\": 8", "\"normalSupportTicks\": 0"));
        SoftFoliageConfig.load();
        assertEquals(SoftFoliagePolicy.DEFAULTS, SoftFoliagePolicyManager.current());
        Files.writeString(config, "{ not json");
        SoftFoliageConfig.load();
        assertEquals(SoftFoliagePolicy.DEFAULTS, SoftFoliagePolicyManager.current());
        assertTrue(SoftFoliageConfig.save(SoftFoliagePolicy.DEFAULTS));
    }
}
