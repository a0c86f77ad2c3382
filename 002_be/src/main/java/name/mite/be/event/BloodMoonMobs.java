/*
 * Seven-day blood moon cycle, active at night (ticks 13000 to 22999) on zero-based days 6, 13, 20
 * and so on.
 */
package name.mite.be.event;

public final class BloodMoonMobs {
	public static final int BLOOD_MOON_CYCLE_DAYS = 7;

	private BloodMoonMobs() {
	}

	public static boolean isForcedBloodMoonActive(long clockTime) {
		return PersonalClock.isLastDayOfCycle(clockTime, BLOOD_MOON_CYCLE_DAYS) && PersonalClock.isNight(clockTime);
	}
}
