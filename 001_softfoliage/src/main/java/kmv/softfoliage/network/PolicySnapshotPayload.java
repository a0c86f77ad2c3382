/*
 * Sends a client the current policy, its revision, whether that client may edit it, and why the
 * snapshot was sent.
 */
package kmv.softfoliage.network;

import kmv.softfoliage.policy.SoftFoliagePolicy;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record PolicySnapshotPayload(SoftFoliagePolicy policy, long revision, boolean editable, Status status) implements CustomPacketPayload {
	public static final Type<PolicySnapshotPayload> TYPE =
			new Type<>(Identifier.fromNamespaceAndPath("soft_foliage", "policy_snapshot"));
	public static final StreamCodec<RegistryFriendlyByteBuf, PolicySnapshotPayload> CODEC = SoftFoliagePolicy.jsonCodec(PolicySnapshotPayload.class);

	@Override
	public Type<PolicySnapshotPayload> type() {
		return TYPE;
	}

	/**
	 * APPLIED, STALE, INVALID and SAVE_FAILED share their names with ApplyResult; READ_ONLY and
	 * SYNC have no counterpart there.
	 */
	public enum Status {
		SYNC,
		APPLIED,
		READ_ONLY,
		STALE,
		INVALID,
		SAVE_FAILED
	}
}
