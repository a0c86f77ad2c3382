package kmv.softfoliage;

public final class SoftPlatformHandoffPolicy {
	private SoftPlatformHandoffPolicy() {
	}

	// True when the horizontal motion heads from the exhausted block toward the candidate.
	public static boolean mayTransfer(SoftPlatformContact exhausted, SoftPlatformContact candidate, double dx, double dz) {
		double toward = (candidate.blockX() - exhausted.blockX()) * dx + (candidate.blockZ() - exhausted.blockZ()) * dz;
		return toward > 0.0;
	}
}
