// Stand-in for Minecraft.
package net.minecraft.server;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.gamerules.GameRules;

public abstract class MinecraftServer {
	private final PlayerList playerList = new PlayerList(this);
	private final GameRules gameRules = new GameRules();
	private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD, new Level.Data());
	public UUID owner;

	public PlayerList getPlayerList() { return playerList; }
	public GameRules getGameRules() { return gameRules; }
	public ServerLevel overworld() { return overworld; }
	public boolean isSingleplayerOwner(UUID player) { return player.equals(owner); }
	/**
	 * Runs at once on the calling thread, whereas Minecraft queues a task that comes from another
	 * thread.
	 */
	public void execute(Runnable task) { task.run(); }

	public void tick() {
		overworld.levelData.gameTime++;
		overworld.levelData.clockTime++;
		for (ServerPlayer player : List.copyOf(playerList.getPlayers())) player.tick();
		for (CampfireBlockEntity blockEntity : List.copyOf(overworld.blockEntities.values())) blockEntity.tick(overworld);
		ServerTickEvents.END_WORLD_TICK.listeners.forEach(listener -> listener.onEndTick(overworld));
		// Logs a fixed 50 each tick, while Minecraft logs the measured tick time.
		if (this instanceof IntegratedServer) Minecraft.getInstance().getDebugOverlay().getTickTimeLogger().logSample(50);
	}
}
