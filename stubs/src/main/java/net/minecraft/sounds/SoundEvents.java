// Stand-in for Minecraft.
package net.minecraft.sounds;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
	/**
	 * An identifier here, where Minecraft holds a sound event.
	 */
	public static final Identifier GENERIC_DRINK = Identifier.fromNamespaceAndPath("minecraft", "entity.generic.drink");
}
