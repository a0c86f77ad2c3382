// Stand-in for Minecraft.
package net.minecraft.world.level;

public enum MoonPhase { FULL_MOON, WANING_CRESCENT }
