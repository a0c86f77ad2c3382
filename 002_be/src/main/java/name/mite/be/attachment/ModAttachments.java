/*
 * Declares two persistent attachment types under the mod's namespace, a long for a last day and an
 * int for uses that day, each with the codec used to save it.
 */
package name.mite.be.attachment;

import com.mojang.serialization.Codec;

import name.mite.be.MiteBe;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.resources.Identifier;

public final class ModAttachments {
	public static final AttachmentType<Long> CHOCOLATE_COFFEE_LAST_DAY = AttachmentRegistry.createPersistent(Identifier.fromNamespaceAndPath(MiteBe.MOD_ID, "chocolate_coffee_last_day"), Codec.LONG);
	public static final AttachmentType<Integer> CHOCOLATE_COFFEE_USES_TODAY = AttachmentRegistry.createPersistent(Identifier.fromNamespaceAndPath(MiteBe.MOD_ID, "chocolate_coffee_uses_today"), Codec.INT);

	private ModAttachments() {
	}
}
