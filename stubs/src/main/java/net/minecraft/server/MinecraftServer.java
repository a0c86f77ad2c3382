// Stand-in for Minecraft's server: an Overworld, game rules, a player list, and a tick.
package net.minecraft.server;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.LevelData;

public abstract class MinecraftServer {
	private final PlayerList playerList = new PlayerList(this);
	private final GameRules gameRules = new GameRules();
	private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD, new LevelData());
	public UUID owner;

	public PlayerList getPlayerList() { return playerList; }
	public GameRules getGameRules() { return gameRules; }
	public ServerLevel overworld() { return overworld; }
	public boolean isSingleplayerOwner(NameAndId player) { return player.id().equals(owner); }
	public void execute(Runnable task) { task.run(); }

	public void tick() {
		overworld.levelData.gameTime++;
		overworld.levelData.clockTime++;
		for (ServerPlayer player : List.copyOf(playerList.getPlayers())) player.tick();
	}
}
