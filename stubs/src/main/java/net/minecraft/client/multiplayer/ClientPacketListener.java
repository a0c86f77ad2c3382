// Stand-in for Minecraft's client connection.
package net.minecraft.client.multiplayer;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.server.players.PlayerList;

public final class ClientPacketListener {
	public final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
	private final Minecraft minecraft;
	public PlayerList.Connection server;

	public ClientPacketListener(Minecraft minecraft) { this.minecraft = minecraft; }
	public void sendCommand(String command) { commands.execute(command, () -> minecraft); }
}
