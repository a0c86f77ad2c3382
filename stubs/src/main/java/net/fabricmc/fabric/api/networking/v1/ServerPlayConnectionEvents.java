// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.PlayerList.Connection;

public final class ServerPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>();
	public static final Event<Disconnect> DISCONNECT = new Event<>();

	/**
	 * Fabric's sender is a PacketSender, here a plain Object.
	 */
	public interface Join { void onPlayReady(Connection handler, Object sender, MinecraftServer server); }
	public interface Disconnect { void onPlayDisconnect(Connection handler, MinecraftServer server); }
}
