// Stand-in for Minecraft's moon phases.
package net.minecraft.world.level;

public enum MoonPhase { FULL_MOON, WANING_CRESCENT }
