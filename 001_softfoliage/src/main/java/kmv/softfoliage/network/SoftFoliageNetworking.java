/*
 * Server side of the mod's networking. It registers the three payload types, answers apply
 * requests from clients, and pushes policy snapshots and the canopy walker rule to players.
 * Joining players whose client cannot receive snapshots are disconnected. The rest get a SYNC
 * snapshot, and those that can receive the rule packet are recorded in a UUID set until they
 * leave. Apply requests are checked for edit permission, then passed to SoftFoliagePolicyManager
 * with their base revision. The result decides whether every player gets the new snapshot or only
 * the requester gets a status reply.
 */
package kmv.softfoliage.network;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kmv.softfoliage.SoftFoliageGameRules;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class SoftFoliageNetworking {
    /**
     * Filled on join and cleared on disconnect. sendCanopyWalkerRule skips any player not in it,
     * and clientSupportsCanopyWalker exposes it to other code.
     */
    private static final Set<UUID> CANOPY_WALKER_CAPABLE_CLIENTS = ConcurrentHashMap.newKeySet();

    private SoftFoliageNetworking() {
    }

    public static void initialize() {
        // One serverbound and two clientbound types are registered here, pairing each type id with
        // its codec for sending and receiving.
        PayloadTypeRegistry.serverboundPlay().register(PolicyApplyRequestPayload.TYPE, PolicyApplyRequestPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(PolicySnapshotPayload.TYPE, PolicySnapshotPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(CanopyWalkerRulePayload.TYPE, CanopyWalkerRulePayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(PolicyApplyRequestPayload.TYPE, (payload, context) ->
                context.server().execute(() -> applyRequest(payload, context.player(), context.server())));

        // Any change to the rule resends its current value to all online players, but only clients
        // in the capable set actually receive it.
        GameRuleEvents.changeCallback(SoftFoliageGameRules.CANOPY_WALKER).register((value, server) -> broadcastRuleSync(server));

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            // A client that cannot receive snapshots has no matching receiver, so the join is
            // refused with a message.
            if (!ServerPlayNetworking.canSend(player, PolicySnapshotPayload.TYPE)) {
                handler.disconnect(Component.literal("Soft Foliage is required on both the server and client."));
                return;
            }
            sendSnapshot(player, PolicySnapshotPayload.Status.SYNC);
            // The player is added to the set before sendCanopyWalkerRule, because that method
            // checks the set. The else branch clears any leftover entry for the same UUID.
            if (ServerPlayNetworking.canSend(player, CanopyWalkerRulePayload.TYPE)) {
                CANOPY_WALKER_CAPABLE_CLIENTS.add(player.getUUID());
                sendCanopyWalkerRule(player);
            } else {
                CANOPY_WALKER_CAPABLE_CLIENTS.remove(player.getUUID());
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                CANOPY_WALKER_CAPABLE_CLIENTS.remove(handler.getPlayer().getUUID()));
    }

    public static boolean clientSupportsCanopyWalker(ServerPlayer player) {
        return CANOPY_WALKER_CAPABLE_CLIENTS.contains(player.getUUID());
    }

    private static void applyRequest(PolicyApplyRequestPayload request, ServerPlayer player, MinecraftServer server) {
        // A player without edit rights gets the current snapshot tagged READ_ONLY, and nothing is
        // applied.
        if (!PolicyEditAuthorization.mayEdit(player, server)) {
            sendSnapshot(player, PolicySnapshotPayload.Status.READ_ONLY);
            return;
        }

        // The manager receives the client's base revision along with the policy. On a STALE
        // result, the requester is sent the current snapshot and revision.
        SoftFoliagePolicyManager.ApplyResult result = SoftFoliagePolicyManager.applyServer(
                request.baseRevision(),
                request.policy()
        );
        switch (result) {
            case APPLIED -> broadcast(server, player);
            case STALE -> sendSnapshot(player, PolicySnapshotPayload.Status.STALE);
            case INVALID -> sendSnapshot(player, PolicySnapshotPayload.Status.INVALID);
            case SAVE_FAILED -> sendSnapshot(player, PolicySnapshotPayload.Status.SAVE_FAILED);
        }
    }

    private static void broadcast(MinecraftServer server, ServerPlayer applyingPlayer) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // The editor receives APPLIED and everyone else receives SYNC, so only the editor sees
            // a confirmation message.
            PolicySnapshotPayload.Status status = player == applyingPlayer
                    ? PolicySnapshotPayload.Status.APPLIED
                    : PolicySnapshotPayload.Status.SYNC;
            sendSnapshot(player, status);
        }
    }

    private static void broadcastRuleSync(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            sendCanopyWalkerRule(player);
        }
    }

    private static void sendSnapshot(ServerPlayer player, PolicySnapshotPayload.Status status) {
        if (!ServerPlayNetworking.canSend(player, PolicySnapshotPayload.TYPE)) {
            return;
        }
        // Each snapshot re-reads the current policy and revision and re-checks permission for its
        // recipient, so the editable flag differs from player to player.
        ServerPlayNetworking.send(player, new PolicySnapshotPayload(
                SoftFoliagePolicyManager.current(),
                SoftFoliagePolicyManager.serverRevision(),
                PolicyEditAuthorization.mayEdit(player, player.level().getServer()),
                status
        ));
    }

    private static void sendCanopyWalkerRule(ServerPlayer player) {
        if (!clientSupportsCanopyWalker(player)) {
            return;
        }
        ServerPlayNetworking.send(player, new CanopyWalkerRulePayload(
                player.level().getGameRules().get(SoftFoliageGameRules.CANOPY_WALKER)
        ));
    }
}
