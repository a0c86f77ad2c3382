package name.mite.be.event;

import net.minecraft.world.entity.player.Player;

public final class PersonalClock {
	public static final long TICKS_PER_DAY = 24000;

	private PersonalClock() {
	}

	public static long day(Player player) {
		return player.level().getOverworldClockTime() / TICKS_PER_DAY;
	}
}
