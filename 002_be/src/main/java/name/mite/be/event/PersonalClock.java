/*
 * Overworld day arithmetic at 24000 ticks a day for the moon and sun schedules.
 */
package name.mite.be.event;

import net.minecraft.world.entity.player.Player;

public final class PersonalClock {
	public static final long TICKS_PER_DAY = 24000;

	private PersonalClock() {
	}

	public static long day(Player player) {
		return player.level().getOverworldClockTime() / TICKS_PER_DAY;
	}

	static boolean isLastDayOfCycle(long clockTime, int cycleDays) {
		// Example: clock 150000 is day 6, and 6 % 7 == 6, the last day of a seven-day cycle.
		return clockTime / TICKS_PER_DAY % cycleDays == cycleDays - 1;
	}

	static boolean isNight(long clockTime) {
		return clockTime % TICKS_PER_DAY >= 13000 && clockTime % TICKS_PER_DAY < 23000;
	}
}
