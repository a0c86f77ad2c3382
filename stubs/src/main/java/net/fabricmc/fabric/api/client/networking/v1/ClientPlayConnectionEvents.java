// Stand-in for Fabric API's client connection events.
package net.fabricmc.fabric.api.client.networking.v1;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class ClientPlayConnectionEvents {
	public static final Event<Listener> INIT = new Event<>(), DISCONNECT = new Event<>();

	public interface Listener { void on(ClientPacketListener handler, Minecraft client); }
}
