// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;
import java.util.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler> RECEIVERS = new HashMap<>();

	/**
	 * Replaces an existing handler; Fabric keeps it and returns false.
	 */
	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { RECEIVERS.put(type, handler); }
	public static Set<CustomPacketPayload.Type<?>> getGlobalReceivers() { return Set.copyOf(RECEIVERS.keySet()); }
	/**
	 * Delivers at once through a codec round trip.
	 */
	public static void send(CustomPacketPayload payload) { Minecraft.getInstance().getConnection().server.handle(PayloadTypeRegistry.serverboundPlay().roundTrip(payload)); }
	public static void handle(Minecraft client, CustomPacketPayload payload) { RECEIVERS.get(payload.type()).receive(payload, new Context(client, client.player)); }

	public interface PlayPayloadHandler<T> { void receive(T payload, Context context); }

	public record Context(Minecraft client, LocalPlayer player) {}
}
