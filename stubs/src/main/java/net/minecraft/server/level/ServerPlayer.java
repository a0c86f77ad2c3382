// Stand-in for Minecraft.
package net.minecraft.server.level;
import java.util.UUID;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public PlayerList.Connection connection;

	public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }
	public ServerLevel level() { return (ServerLevel) level; }
}
