// Stand-in for Minecraft.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	public final Map<BlockPos, CampfireBlockEntity> blockEntities = new HashMap<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Data levelData) { super(dimension, levelData, false); this.server = server; }
	public MinecraftServer getServer() { return server; }
	public GameRules getGameRules() { return server.getGameRules(); }
}
