/*
 * Sets the window title to the fixed CUSTOM_TITLE string on every createTitle call.
 */
package name.mite.be.client.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class WindowTitleMixin {
	private static final String CUSTOM_TITLE = "(26.3) MiTE: Break Everything Modern v1.6.0";

	@Inject(method = "createTitle", at = @At("HEAD"), cancellable = true)
	private void mitebe2$overrideWindowTitle(CallbackInfoReturnable<String> cir) {
		// Setting a return value on this cancellable head callback ends createTitle at once, so
		// vanilla never builds its title.
		cir.setReturnValue(CUSTOM_TITLE);
	}
}
