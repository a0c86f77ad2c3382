// Stand-in for Minecraft.
package net.minecraft.client.player;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(Minecraft.ClientLevel level, UUID uuid) { super(level, uuid); }
}
