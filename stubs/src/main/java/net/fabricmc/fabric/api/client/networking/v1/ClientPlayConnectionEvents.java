// Stand-in for Fabric API's client connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class ClientPlayConnectionEvents {
	public static final Event<Init> INIT = new Event<>();
	public static final Event<Disconnect> DISCONNECT = new Event<>();

	public interface Init { void onPlayInit(ClientPacketListener handler, Minecraft client); }
	public interface Disconnect { void onPlayDisconnect(ClientPacketListener handler, Minecraft client); }
}
