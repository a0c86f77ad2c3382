/*
 * Clientbound packet carrying the canopy walker game rule as a single boolean, under the id
 * soft_foliage:canopy_walker_rule. The write and read methods each handle exactly that one
 * boolean, so both sides must keep the same layout.
 */
package kmv.softfoliage.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CanopyWalkerRulePayload(boolean enabled) implements CustomPacketPayload {
    public static final Type<CanopyWalkerRulePayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("soft_foliage", "canopy_walker_rule"));
    public static final StreamCodec<RegistryFriendlyByteBuf, CanopyWalkerRulePayload> CODEC =
            StreamCodec.of(CanopyWalkerRulePayload::write, CanopyWalkerRulePayload::read);

    private static void write(RegistryFriendlyByteBuf buffer, CanopyWalkerRulePayload payload) {
        buffer.writeBoolean(payload.enabled());
    }

    private static CanopyWalkerRulePayload read(RegistryFriendlyByteBuf buffer) {
        return new CanopyWalkerRulePayload(buffer.readBoolean());
    }

    @Override
    public Type<CanopyWalkerRulePayload> type() {
        return TYPE;
    }
}
