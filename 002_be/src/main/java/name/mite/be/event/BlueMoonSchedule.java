/*
 * Ten-day cycle whose last day, for example day 9, holds a blue moon from tick 13000 to 22999 and
 * its visual from 12000 to 23999.
 */
package name.mite.be.event;

public final class BlueMoonSchedule {
	public static final int BLUE_MOON_CYCLE_DAYS = 10;

	private BlueMoonSchedule() {
	}

	public static boolean isBlueMoon(long clockTime) {
		return PersonalClock.isLastDayOfCycle(clockTime, BLUE_MOON_CYCLE_DAYS) && PersonalClock.isNight(clockTime);
	}

	public static boolean isBlueMoonVisual(long clockTime) {
		return PersonalClock.isLastDayOfCycle(clockTime, BLUE_MOON_CYCLE_DAYS) && clockTime % PersonalClock.TICKS_PER_DAY >= 12000;
	}
}
