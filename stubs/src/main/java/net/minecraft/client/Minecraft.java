// Stand-in for Minecraft.
package net.minecraft.client;
import java.util.UUID;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.*;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import stubs.loader.Agent;

public class Minecraft {
	private static Minecraft instance;
	public final Gui gui = new Gui();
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
	/**
	 * Runs the task at once on the calling thread, whereas Minecraft queues a task that comes from
	 * another thread.
	 */
	public void execute(Runnable task) { task.run(); }
	public ClientPacketListener getConnection() { return connection; }
	public boolean isLocalServer() { return singleplayerServer != null; }
	/**
	 * Always true here, while Minecraft reports false until loading ends.
	 */
	public boolean isGameLoadFinished() { return true; }

	public IntegratedServer joinSingleplayer() {
		singleplayerServer = new IntegratedServer();
		connection = new ClientPacketListener();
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

	public static final class Window {
		String title;

		public String getTitle() { return title; }
		/**
		 * Fixed GUI size of 427 by 240, whereas Minecraft derives it from the window size and GUI
		 * scale.
		 */
		public int getGuiScaledWidth() { return 427; }
		public int getGuiScaledHeight() { return 240; }
	}

	public static final class DebugEntries {
		public boolean overlayVisible, fpsCharts, networkCharts;

		public boolean isOverlayVisible() { return overlayVisible; }
	}

	public final class Gui {
		public final Hud hud = new Hud();
		private Screen screen;

		public Screen screen() { return screen; }

		public void setScreen(Screen screen) {
			this.screen = screen;
			if (screen != null) screen.init(Minecraft.this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
		}
	}

	public static final class Hud {
		public boolean hidden;

		public boolean isHidden() { return hidden; }
	}

	public final class ClientPacketListener {
		public final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
		public PlayerList.Connection server;

		public void sendCommand(String command) { commands.execute(command, () -> Minecraft.this); }
	}

	public static class ClientLevel extends Level {
		public ClientLevel(Data levelData) { super(Level.OVERWORLD, levelData, true); }
	}
}
