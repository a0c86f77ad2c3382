// Stand-in for Minecraft's client: starts the mods, opens its window, joins an integrated server and ticks.
package net.minecraft.client;

import java.util.UUID;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import stubs.loader.Launcher;

public class Minecraft {
	private static Minecraft instance;
	public final Gui gui = new Gui(this);
	private final Window window = new Window();
	public LocalPlayer player;
	public ClientLevel level;
	private ClientPacketListener connection;
	private IntegratedServer singleplayerServer;

	public Minecraft() {
		instance = this;
		Launcher.launch();
		window.setTitle(createTitle());
	}

	public static Minecraft getInstance() { return instance; }
	private String createTitle() { return "Minecraft 26.1"; }
	public Window getWindow() { return window; }
	public void execute(Runnable task) { task.run(); }
	public ClientPacketListener getConnection() { return connection; }
	public boolean isLocalServer() { return singleplayerServer != null; }
	public boolean isGameLoadFinished() { return true; }

	public IntegratedServer joinSingleplayer() {
		singleplayerServer = new IntegratedServer();
		connection = new ClientPacketListener(this);
		ClientPlayConnectionEvents.INIT.listeners.forEach(listener -> listener.onPlayInit(connection, this));
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(connection.commands, null));
		level = new ClientLevel(singleplayerServer.overworld().levelData);
		UUID id = UUID.randomUUID();
		singleplayerServer.owner = id;
		player = new LocalPlayer(level, id);
		connection.server = new ServerGamePacketListenerImpl(singleplayerServer, new ServerPlayer(singleplayerServer.overworld(), id), ClientPlayNetworking.getGlobalReceivers(), this);
		singleplayerServer.getPlayerList().placeNewPlayer(connection.server);
		return singleplayerServer;
	}

	public void disconnect() {
		ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.onPlayDisconnect(connection, this));
		connection.server.disconnect(Component.literal("Disconnected"));
		connection = null;
		singleplayerServer = null;
		level = null;
		player = null;
	}

	public void tick() {
		if (player != null) player.tick();
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
		if (level != null) ClientTickEvents.END_WORLD_TICK.listeners.forEach(listener -> listener.onEndTick(level));
	}
}
