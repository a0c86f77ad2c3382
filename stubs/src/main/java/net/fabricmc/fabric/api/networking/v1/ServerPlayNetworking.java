// Stand-in for Fabric API's server networking: sends reach the player's connection, receivers handle what clients send.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return RECEIVERS.put(type, handler) == null; }
	public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return player.connection.channels.contains(type); }
	public static void send(ServerPlayer player, CustomPacketPayload payload) { player.connection.send(PayloadTypeRegistry.clientboundPlay().roundTrip(payload)); }

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void handle(ServerPlayer player, T payload) {
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
		if (handler != null) handler.receive(payload, new Context(player.level().getServer(), player));
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }

	public record Context(MinecraftServer server, ServerPlayer player) {}
}
