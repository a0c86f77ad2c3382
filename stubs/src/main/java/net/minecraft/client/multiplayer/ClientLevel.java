// Stand-in for Minecraft's client level: the integrated server's Overworld seen from the client.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class ClientLevel extends Level {
	public ClientLevel(LevelData levelData) { super(Level.OVERWORLD, levelData, true); }
}
