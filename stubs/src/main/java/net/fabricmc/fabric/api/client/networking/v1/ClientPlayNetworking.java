// Stand-in for Fabric API's client networking: sends cross to the integrated server, receivers handle what it sends.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return RECEIVERS.put(type, handler) == null; }
	public static Set<CustomPacketPayload.Type<?>> getGlobalReceivers() { return Set.copyOf(RECEIVERS.keySet()); }
	public static void send(CustomPacketPayload payload) { Minecraft.getInstance().getConnection().server.handle(PayloadTypeRegistry.serverboundPlay().roundTrip(payload)); }

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void handle(Minecraft client, T payload) {
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
		if (handler != null) handler.receive(payload, new Context(client, client.player));
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }

	public record Context(Minecraft client, LocalPlayer player) {}
}
