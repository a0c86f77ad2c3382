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
	private static long serverRevision;
	private static boolean remoteConnected;
	// Null until the connected server's first snapshot arrives.
	private static SoftFoliagePolicy remotePolicy;
	private static long remoteRevision;
	private static boolean remoteEditable;

	private SoftFoliagePolicyManager() {
	}

	/**
	 * The connected server's policy once it has arrived, else this side's own.
	 */
	public static synchronized SoftFoliagePolicy current() {
		return remotePolicy != null ? remotePolicy : serverPolicy;
	}

	public static synchronized long serverRevision() {
		return serverRevision;
	}

	/**
	 * The revision an edit starts from: the server's as last received while connected, else this side's own.
	 */
	public static synchronized long revision() {
		return remoteConnected ? remoteRevision : serverRevision;
	}

	public static synchronized boolean editable() {
		return !remoteConnected || remoteEditable;
	}

	public static synchronized void loadServer(SoftFoliagePolicy policy) {
		serverPolicy = policy;
	}

	/**
	 * The policy is applied only if it is valid, was edited from the current revision and could be saved.
	 */
	public static synchronized ApplyResult applyServer(long baseRevision, SoftFoliagePolicy policy) {
		if (policy == null || !policy.isValid()) {
			return ApplyResult.INVALID;
		}
		if (baseRevision != serverRevision) {
			return ApplyResult.STALE;
		}
		if (!SoftFoliageConfig.save(policy)) {
			return ApplyResult.SAVE_FAILED;
		}
		serverPolicy = policy;
		serverRevision++;
		// In singleplayer the integrated server and its client share this manager, so the
		// client's copy follows at once and the snapshot sent next carries the new policy.
		if (remotePolicy != null) {
			remotePolicy = policy;
		}
		return ApplyResult.APPLIED;
	}

	public static synchronized void beginRemoteConnection() {
		remoteConnected = true;
		remotePolicy = null;
		remoteRevision = 0;
		remoteEditable = false;
	}

	public static synchronized void acceptRemote(SoftFoliagePolicy policy, long revision, boolean editable) {
		remotePolicy = policy;
		remoteRevision = revision;
		remoteEditable = editable;
	}

	public static synchronized void disconnectRemote() {
		remoteConnected = false;
		remotePolicy = null;
		remoteRevision = 0;
		remoteEditable = false;
	}
}
