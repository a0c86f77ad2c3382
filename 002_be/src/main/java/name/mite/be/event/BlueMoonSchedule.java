package name.mite.be.event;

public final class BlueMoonSchedule {
	public static final int BLUE_MOON_CYCLE_DAYS = 10;

	private BlueMoonSchedule() {
	}

	public static boolean isBlueMoon(long clockTime) {
		long time = clockTime % PersonalClock.TICKS_PER_DAY;
		return isBlueMoonDay(clockTime) && time >= 13000 && time < 23000;
	}

	public static boolean isBlueMoonVisual(long clockTime) {
		return isBlueMoonDay(clockTime) && clockTime % PersonalClock.TICKS_PER_DAY >= 12000;
	}

	private static boolean isBlueMoonDay(long clockTime) {
		return clockTime / PersonalClock.TICKS_PER_DAY % BLUE_MOON_CYCLE_DAYS == BLUE_MOON_CYCLE_DAYS - 1;
	}
}
