// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData levelData) { super(dimension, levelData, false); this.server = server; }

	public MinecraftServer getServer() { return server; }
	public GameRules getGameRules() { return server.getGameRules(); }
}
