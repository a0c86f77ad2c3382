package name.mite.be.event;

public final class BloodMoonMobs {
	public static final int BLOOD_MOON_CYCLE_DAYS = 7;

	private BloodMoonMobs() {
	}

	public static boolean isForcedBloodMoonActive(long clockTime) {
		long time = clockTime % PersonalClock.TICKS_PER_DAY;
		return clockTime / PersonalClock.TICKS_PER_DAY % BLOOD_MOON_CYCLE_DAYS == BLOOD_MOON_CYCLE_DAYS - 1 && time >= 13000 && time < 23000;
	}
}
