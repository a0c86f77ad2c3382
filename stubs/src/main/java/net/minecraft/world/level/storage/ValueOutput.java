// Stand-in for Minecraft's saved data writer.
package net.minecraft.world.level.storage;

public interface ValueOutput { void putInt(String key, int value); }
