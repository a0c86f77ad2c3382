// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;
import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry(), CLIENTBOUND = new PayloadTypeRegistry();
	private final Map<CustomPacketPayload.Type<?>, StreamCodec<RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }
	public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }
	/**
	 * Overwrites a repeated type; Fabric throws instead.
	 */
	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec) { codecs.put(type, codec); }

	/**
	 * Not part of Fabric's registry; encodes and decodes in memory.
	 */
	public <T extends CustomPacketPayload> T roundTrip(T payload) {
		StreamCodec<RegistryFriendlyByteBuf, T> codec = (StreamCodec<RegistryFriendlyByteBuf, T>) codecs.get(payload.type());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		codec.encode(buffer, payload);
		buffer.flip();
		T decoded = codec.decode(buffer);
		if (buffer.remaining() > 0) throw new IllegalStateException("Bytes left");
		return decoded;
	}
}
