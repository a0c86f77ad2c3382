// Stand-in for Minecraft's saved data reader.
package net.minecraft.world.level.storage;

public interface ValueInput { int getIntOr(String key, int fallback); }
