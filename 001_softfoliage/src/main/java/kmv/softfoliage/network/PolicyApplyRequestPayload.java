/*
 * Carries a requested policy together with the revision the edit began from.
 */
package kmv.softfoliage.network;

import kmv.softfoliage.policy.SoftFoliagePolicy;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record PolicyApplyRequestPayload(long baseRevision, SoftFoliagePolicy policy) implements CustomPacketPayload {
	/**
	 * The identifier both sides use to match this payload.
	 */
	public static final Type<PolicyApplyRequestPayload> TYPE =
			new Type<>(Identifier.fromNamespaceAndPath("soft_foliage", "policy_apply_request"));
	/**
	 * Writes the whole record, revision and policy, as one JSON string.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, PolicyApplyRequestPayload> CODEC = SoftFoliagePolicy.jsonCodec(PolicyApplyRequestPayload.class);

	@Override
	public Type<PolicyApplyRequestPayload> type() {
		return TYPE;
	}
}
