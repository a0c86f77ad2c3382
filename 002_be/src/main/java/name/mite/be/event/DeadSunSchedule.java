/*
 * Nine-day cycle whose last day, for example day 8, holds the dead sun from tick 0 to 11999.
 */
package name.mite.be.event;

public final class DeadSunSchedule {
	public static final int DEAD_SUN_CYCLE_DAYS = 9;

	private DeadSunSchedule() {
	}

	public static boolean isDeadSun(long clockTime) {
		return PersonalClock.isLastDayOfCycle(clockTime, DEAD_SUN_CYCLE_DAYS) && clockTime % PersonalClock.TICKS_PER_DAY < 12000;
	}
}
