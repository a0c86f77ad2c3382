// Stand-in for Minecraft's player list: joins and leaves fire Fabric's connection events.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	public final Set<UUID> ops = new HashSet<>();

	public PlayerList(MinecraftServer server) { this.server = server; }

	public List<ServerPlayer> getPlayers() { return players; }
	public boolean isOp(NameAndId player) { return ops.contains(player.id()); }

	public void placeNewPlayer(ServerGamePacketListenerImpl connection) {
		players.add(connection.getPlayer());
		ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(connection, null, server));
	}

	public void remove(ServerGamePacketListenerImpl connection) {
		if (players.remove(connection.getPlayer())) ServerPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.onPlayDisconnect(connection, server));
	}
}
