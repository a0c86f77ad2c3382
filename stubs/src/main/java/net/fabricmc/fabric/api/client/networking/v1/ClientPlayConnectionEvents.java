// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientPlayConnectionEvents {
	public static final Event<Listener> INIT = new Event<>(), DISCONNECT = new Event<>();

	public interface Listener { void on(Minecraft.ClientPacketListener handler, Minecraft client); }
}
