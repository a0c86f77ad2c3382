// Stand-in for Minecraft's server player: its connection and its server level.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection;

	public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }

	@Override public ServerLevel level() { return (ServerLevel) super.level(); }
	public NameAndId nameAndId() { return new NameAndId(getUUID()); }
}
