package kmv.softfoliage.network;

import kmv.softfoliage.policy.SoftFoliagePolicy;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record PolicySnapshotPayload(SoftFoliagePolicy policy, long revision, boolean editable, Status status) implements CustomPacketPayload {
	public static final Type<PolicySnapshotPayload> TYPE =
			new Type<>(Identifier.fromNamespaceAndPath("soft_foliage", "policy_snapshot"));
	public static final StreamCodec<RegistryFriendlyByteBuf, PolicySnapshotPayload> CODEC =
			StreamCodec.of(PolicySnapshotPayload::write, PolicySnapshotPayload::read);

	private static void write(RegistryFriendlyByteBuf buffer, PolicySnapshotPayload payload) {
		SoftFoliagePolicy.STREAM_CODEC.encode(buffer, payload.policy());
		buffer.writeLong(payload.revision());
		buffer.writeBoolean(payload.editable());
		buffer.writeInt(payload.status().ordinal());
	}

	private static PolicySnapshotPayload read(RegistryFriendlyByteBuf buffer) {
		return new PolicySnapshotPayload(
				SoftFoliagePolicy.STREAM_CODEC.decode(buffer),
				buffer.readLong(),
				buffer.readBoolean(),
				Status.values()[buffer.readInt()]
		);
	}

	@Override
	public Type<PolicySnapshotPayload> type() {
		return TYPE;
	}

	public enum Status {
		SYNC,
		APPLIED,
		READ_ONLY,
		STALE,
		INVALID,
		SAVE_FAILED
	}
}
