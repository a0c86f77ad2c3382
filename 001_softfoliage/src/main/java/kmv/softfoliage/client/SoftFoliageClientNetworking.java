/*
 * Links the client to the server's policy and rule packets. Both connection start and disconnect
 * reset the remote state held in SoftFoliagePolicyManager and CanopyWalkerRuleState, so nothing
 * carries over between servers. Each incoming payload is handled through the client's execute.
 * Policy snapshots are validated, stored with their revision and edit flag, and then reported to
 * the player according to their status.
 */
package kmv.softfoliage.client;

import kmv.softfoliage.CanopyWalkerRuleState;
import kmv.softfoliage.network.CanopyWalkerRulePayload;
import kmv.softfoliage.network.PolicySnapshotPayload;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.chat.Component;

final class SoftFoliageClientNetworking {
	private SoftFoliageClientNetworking() {
	}

	static void initialize() {
		ClientPlayConnectionEvents.INIT.register((handler, client) -> {
			SoftFoliagePolicyManager.beginRemoteConnection();
			CanopyWalkerRuleState.resetRemote();
		});

		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			SoftFoliagePolicyManager.disconnectRemote();
			CanopyWalkerRuleState.resetRemote();
		});

		ClientPlayNetworking.registerGlobalReceiver(PolicySnapshotPayload.TYPE, (payload, context) -> context.client().execute(() -> acceptPolicy(payload, context)));
		ClientPlayNetworking.registerGlobalReceiver(CanopyWalkerRulePayload.TYPE, (payload, context) ->
			context.client().execute(() -> CanopyWalkerRuleState.acceptRemote(payload.enabled())));
	}

	private static void acceptPolicy(PolicySnapshotPayload payload, ClientPlayNetworking.Context context) {
		// A missing or invalid policy is reported and dropped before acceptRemote, so local state
		// stays as it was.
		if (payload.policy() == null || !payload.policy().isValid()) {
			context.player().sendSystemMessage(Component.literal("Soft Foliage rejected an invalid policy snapshot."));
			return;
		}

		// The policy is stored before the message is chosen. This means STALE, INVALID, READ_ONLY
		// and SAVE_FAILED replies still refresh the local policy, revision and editable flag.
		SoftFoliagePolicyManager.acceptRemote(payload.policy(), payload.revision(), payload.editable());
		Component message = switch (payload.status()) {
			case APPLIED -> Component.literal("Soft Foliage settings applied by the server.");
			case READ_ONLY -> Component.literal("You do not have permission to edit Soft Foliage settings.");
			case STALE -> Component.literal("Soft Foliage settings changed while you were editing. Reopen the screen and try again.");
			case INVALID -> Component.literal("The server rejected invalid Soft Foliage settings.");
			case SAVE_FAILED -> Component.literal("The server could not save Soft Foliage settings; nothing changed.");
			// Routine SYNC snapshots, such as on join or after another player's edit, show no chat
			// message.
			case SYNC -> null;
		};

		if (message != null) {
			context.player().sendSystemMessage(message);
		}
	}
}
