// Stand-in for Minecraft's server side of a player's connection: what it was sent is kept, and reaches the client when there is one.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	private final MinecraftServer server;
	private final ServerPlayer player;
	public final Set<CustomPacketPayload.Type<?>> channels;
	private final Minecraft client;
	public final List<CustomPacketPayload> received = new ArrayList<>();
	public Component disconnectReason;

	public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player, Set<CustomPacketPayload.Type<?>> channels, Minecraft client) { this.server = server; this.player = player; this.channels = channels; this.client = client; player.connection = this; }

	public ServerPlayer getPlayer() { return player; }
	public void send(CustomPacketPayload payload) { received.add(payload); if (client != null) ClientPlayNetworking.handle(client, payload); }
	public void handle(CustomPacketPayload payload) { ServerPlayNetworking.handle(player, payload); }
	public void disconnect(Component reason) { disconnectReason = reason; server.getPlayerList().remove(this); }
}
