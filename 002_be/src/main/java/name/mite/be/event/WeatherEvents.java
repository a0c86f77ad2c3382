package name.mite.be.event;

import net.minecraft.world.level.Level;

public final class WeatherEvents {
	private static volatile int activeSky;

	private WeatherEvents() {
	}

	public static int activeSky() {
		return activeSky;
	}

	// After each Overworld tick on both sides: rain in a forced blood moon is red fog, thunder black fog, rain fog.
	public static void update(Level level) {
		if (level.dimension() != Level.OVERWORLD) return;
		if (level.isRaining() && BloodMoonMobs.isForcedBloodMoonActive(level.getOverworldClockTime())) activeSky = 3;
		else if (level.isThundering()) activeSky = 2;
		else activeSky = level.isRaining() ? 1 : 0;
	}
}
