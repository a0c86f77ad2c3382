// Stand-in for Minecraft.
package net.minecraft.server.players;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	public final Set<UUID> ops = new HashSet<>();

	public PlayerList(MinecraftServer server) { this.server = server; }
	public List<ServerPlayer> getPlayers() { return players; }
	public boolean isOp(UUID player) { return ops.contains(player); }

	public Connection placeNewPlayer(ServerPlayer player, Set<CustomPacketPayload.Type<?>> channels, Minecraft client) {
		Connection connection = new Connection(player, channels, client);
		players.add(player);
		// Listeners get a null packet sender, where Fabric passes a real one.
		ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(connection, null, server));
		return connection;
	}

	public final class Connection {
		private final ServerPlayer player;
		public final Set<CustomPacketPayload.Type<?>> channels;
		private final Minecraft client;
		public final List<CustomPacketPayload> received = new ArrayList<>();
		public Component disconnectReason;

		Connection(ServerPlayer player, Set<CustomPacketPayload.Type<?>> channels, Minecraft client) { this.player = player; this.channels = channels; this.client = client; player.connection = this; }
		public ServerPlayer getPlayer() { return player; }
		/**
		 * The payload is recorded and handed straight to the client's handlers on this thread, not
		 * sent over a connection.
		 */
		public void send(CustomPacketPayload payload) { received.add(payload); if (client != null) ClientPlayNetworking.handle(client, payload); }
		public void handle(CustomPacketPayload payload) { ServerPlayNetworking.handle(player, payload); }

		public void disconnect(Component reason) {
			disconnectReason = reason;
			if (players.remove(player)) ServerPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.onPlayDisconnect(this, server));
		}
	}
}
