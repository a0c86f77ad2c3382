package kmv.softfoliage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class SoftPlatformWorldState {
	private final Map<SoftPlatformContact, Entry> entries = new HashMap<>();

	// A block nobody holds is forgotten once its reset delay has passed, so it is fresh again.
	public void advance(long currentTick) {
		entries.values().removeIf(entry -> entry.holders.isEmpty() && currentTick >= entry.readyAt);
	}

	// A fresh block starts its support time now; a known one supports while it lasts or is held.
	public boolean activateIfFresh(SoftPlatformContact contact, long currentTick, int normalSupportTicks, int resetDelayTicks) {
		Entry entry = entries.get(contact);
		if (entry == null) {
			entries.put(contact, new Entry(currentTick + normalSupportTicks, resetDelayTicks));
			return true;
		}
		return entry.supports(currentTick);
	}

	public boolean isSupporting(SoftPlatformContact contact, long currentTick) {
		Entry entry = entries.get(contact);
		return entry != null && entry.supports(currentTick);
	}

	public void hold(SoftPlatformContact contact, UUID player, long currentTick) {
		Entry entry = entries.get(contact);
		if (entry != null) {
			entry.holders.add(player);
		}
	}

	// When the last holder lets go, crouch-only support ends at once, else a full support time starts.
	public void releaseHold(SoftPlatformContact contact, UUID player, long currentTick, int normalSupportTicks, int resetDelayTicks, boolean crouchOnly) {
		Entry entry = entries.get(contact);
		if (entry == null || !entry.holders.remove(player) || !entry.holders.isEmpty()) {
			return;
		}
		entry.setEnd(crouchOnly ? currentTick : currentTick + normalSupportTicks, resetDelayTicks);
	}

	private static final class Entry {
		private final Set<UUID> holders = new HashSet<>();
		private long endsAt;
		private long readyAt;

		private Entry(long endsAt, int resetDelayTicks) {
			setEnd(endsAt, resetDelayTicks);
		}

		private void setEnd(long endsAt, int resetDelayTicks) {
			this.endsAt = endsAt;
			this.readyAt = endsAt + resetDelayTicks;
		}

		private boolean supports(long currentTick) {
			return !holders.isEmpty() || currentTick < endsAt;
		}
	}
}
