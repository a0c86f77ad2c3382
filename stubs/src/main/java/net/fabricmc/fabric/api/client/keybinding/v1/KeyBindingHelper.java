// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.keybinding.v1;
import java.util.*;
import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
	public static final List<KeyMapping> KEYS = new ArrayList<>();

	/**
	 * Duplicates allowed here; Fabric throws.
	 */
	public static KeyMapping registerKeyBinding(KeyMapping key) { KEYS.add(key); return key; }
}
