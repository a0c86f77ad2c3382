/*
 * Holds one player's soft-platform bookkeeping: the dimension it belongs to, the block now
 * supporting them, a used-up block kept for handoff, and whether support is being held.
 */
package kmv.softfoliage;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class SoftPlatformState {
	private ResourceKey<Level> world;
	private SoftPlatformContact supportContact;
	private SoftPlatformContact exhaustedContact;
	private boolean held;

	// Contacts belong to one dimension, so a change of dimension forgets them.
	public void enterWorld(ResourceKey<Level> dimension) {
		// On the first call world is still null, so equals is false and the fields start cleared.
		if (!dimension.equals(world)) {
			reset();
			world = dimension;
		}
	}

	public void reset() {
		supportContact = null;
		exhaustedContact = null;
		held = false;
	}

	public SoftPlatformContact supportContact() {
		return supportContact;
	}

	public SoftPlatformContact exhaustedContact() {
		return exhaustedContact;
	}

	public void attach(SoftPlatformContact contact) {
		supportContact = contact;
	}

	/**
	 * Unlike reset, this keeps the exhausted contact.
	 */
	public void clearContact() {
		supportContact = null;
		held = false;
	}

	public void markExhausted(SoftPlatformContact contact) {
		exhaustedContact = contact;
	}

	public void clearExhausted() {
		exhaustedContact = null;
	}

	public boolean isHeld() {
		return held;
	}

	public void setHeld(boolean held) {
		this.held = held;
	}
}
