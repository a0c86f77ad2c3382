/*
 * Mixin accessor that reads CycleButton's name field as a Component through a mod-prefixed getter.
 */
package name.mite.be.client.mixin;

import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(CycleButton.class)
public interface CycleButtonNameAccessor {
	@Accessor("name")
	Component mitebe2$getName();
}
