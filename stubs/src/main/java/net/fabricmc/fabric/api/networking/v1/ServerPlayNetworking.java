// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;
import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler> RECEIVERS = new HashMap<>();

	/**
	 * Replaces an existing handler; Fabric keeps it and returns false.
	 */
	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { RECEIVERS.put(type, handler); }
	public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return player.connection.channels.contains(type); }
	/**
	 * Delivers through an in-memory codec round trip.
	 */
	public static void send(ServerPlayer player, CustomPacketPayload payload) { player.connection.send(PayloadTypeRegistry.clientboundPlay().roundTrip(payload)); }
	public static void handle(ServerPlayer player, CustomPacketPayload payload) { RECEIVERS.get(payload.type()).receive(payload, new Context(player.level().getServer(), player)); }

	public interface PlayPayloadHandler<T> { void receive(T payload, Context context); }

	public record Context(MinecraftServer server, ServerPlayer player) {}
}
