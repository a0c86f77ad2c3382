// Stand-in for Minecraft's client.
package net.minecraft.client;
import homeostatic.overlay.TemperatureGlobeOverlay;
import java.util.UUID;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import stubs.loader.Agent;

public class Minecraft {
	private static Minecraft instance;
	public final Gui gui = new Gui(this);
	private final Window window = new Window();
	public final DebugEntries debugEntries = new DebugEntries();
	private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay(this);
	public LocalPlayer player;
	public ClientLevel level;
	private ClientPacketListener connection;
	private IntegratedServer singleplayerServer;

	public Minecraft() {
		instance = this;
		Agent.launch();
		window.title = createTitle();
	}

	public static Minecraft getInstance() { return instance; }
	private String createTitle() { return "Minecraft 26.1"; }
	public Window getWindow() { return window; }
	public DebugScreenOverlay getDebugOverlay() { return debugOverlay; }
	public void execute(Runnable task) { task.run(); }
	public ClientPacketListener getConnection() { return connection; }
	public boolean isLocalServer() { return singleplayerServer != null; }
	public boolean isGameLoadFinished() { return true; }

	// Starts an integrated server with an Overworld and joins it as its owner.
	public IntegratedServer joinSingleplayer() {
		singleplayerServer = new IntegratedServer();
		connection = new ClientPacketListener(this);
		ClientPlayConnectionEvents.INIT.listeners.forEach(listener -> listener.on(connection, this));
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(connection.commands, null));
		level = new ClientLevel(singleplayerServer.overworld().levelData);
		UUID id = UUID.randomUUID();
		singleplayerServer.owner = id;
		player = new LocalPlayer(level, id);
		connection.server = singleplayerServer.getPlayerList().placeNewPlayer(new ServerPlayer(singleplayerServer.overworld(), id), ClientPlayNetworking.getGlobalReceivers(), this);
		return singleplayerServer;
	}

	public void disconnect() {
		ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.on(connection, this));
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

	// One frame of the HUD: the patched mod's overlay, then the debug screen.
	public GuiGraphicsExtractor render() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		new TemperatureGlobeOverlay().render(graphics, this);
		debugOverlay.extractRenderState(graphics);
		return graphics;
	}

	public static final class Window {
		String title;

		public String getTitle() { return title; }
		public int getGuiScaledWidth() { return 427; }
		public int getGuiScaledHeight() { return 240; }
	}

	public static final class DebugEntries {
		public boolean overlayVisible, fpsCharts, networkCharts;

		public boolean isOverlayVisible() { return overlayVisible; }
	}
}
