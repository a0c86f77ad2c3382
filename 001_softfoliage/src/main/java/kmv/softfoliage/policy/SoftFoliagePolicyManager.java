/*
 * Holds the policy in static state shared by both sides of one process: the server's own policy
 * and revision, and the client's copy of a connected server's policy. Readers get the client copy
 * when there is one. applyServer is the only method that raises the revision, and every method is
 * synchronized on the class.
 */
package kmv.softfoliage.policy;

import kmv.softfoliage.config.SoftFoliageConfig;

public final class SoftFoliagePolicyManager {
	public enum ApplyResult {
		APPLIED,
		STALE,
		INVALID,
		SAVE_FAILED
	}

	private static SoftFoliagePolicy serverPolicy = SoftFoliagePolicy.DEFAULTS;
	/**
	 * Starts at 0; loadServer leaves it unchanged.
	 */
	private static long serverRevision;
	// The client's copy of the connected server's policy; null until its first snapshot arrives.
	private static Remote remote;

	private SoftFoliagePolicyManager() {
	}

	public static synchronized SoftFoliagePolicy current() {
		return remote != null ? remote.policy() : serverPolicy;
	}

	public static synchronized long serverRevision() {
		return serverRevision;
	}

	// The revision an edit starts from.
	public static synchronized long revision() {
		return remote != null ? remote.revision() : serverRevision;
	}

	public static synchronized boolean editable() {
		// With no remote copy, as in World Options, editing is allowed.
		return remote == null || remote.editable();
	}

	public static synchronized void loadServer(SoftFoliagePolicy policy) {
		serverPolicy = policy;
	}

	public static synchronized ApplyResult applyServer(long baseRevision, SoftFoliagePolicy policy) {
		if (policy == null || !policy.isValid()) {
			return ApplyResult.INVALID;
		}
		// For example, if two edits are both based on revision 3, the first moves it to 4, so the
		// second comes back STALE.
		if (baseRevision != serverRevision) {
			return ApplyResult.STALE;
		}
		// Saving before committing means a failed write leaves both the policy and the revision as
		// they were.
		if (!SoftFoliageConfig.save(policy)) {
			return ApplyResult.SAVE_FAILED;
		}
		serverPolicy = policy;
		serverRevision++;
		// The integrated server's client shares this manager, so its copy follows at once.
		if (remote != null) {
			remote = new Remote(policy, serverRevision, remote.editable());
		}
		return ApplyResult.APPLIED;
	}

	public static synchronized void beginRemoteConnection() {
		remote = null;
	}

	public static synchronized void acceptRemote(SoftFoliagePolicy policy, long revision, boolean editable) {
		remote = new Remote(policy, revision, editable);
	}

	public static synchronized void disconnectRemote() {
		remote = null;
	}

	private record Remote(SoftFoliagePolicy policy, long revision, boolean editable) {
	}
}
