/*
 * Alters a third-party temperature globe overlay by retargeting calls inside its render lambda.
 * Every matching blit in the lambda becomes a no-op, and the second FontHelper.draw call is
 * dropped. The first draw call's y argument is replaced with a row computed from the window's
 * scaled height.
 */
package name.mite.be.client.mixin;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "homeostatic.overlay.TemperatureGlobeOverlay")
public abstract class HomeostaticTemperatureGlobeMixin {
	/**
	 * With no ordinal, every blit with this signature in the lambda is redirected, so all of the
	 * globe's textures are skipped.
	 */
	@Redirect(
		method = "lambda$render$0",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blit(Lcom/mojang/renderpearl/api/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIFFIIII)V")
	)
	private void mitebe2$suppressGlobeIcons(GuiGraphicsExtractor ignored, RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	/**
	 * Ordinal 1 picks the second matching draw call; the empty body discards that text.
	 */
	@Redirect(
		method = "lambda$render$0",
		at = @At(value = "INVOKE", target = "Lhomeostatic/util/FontHelper;draw(Lnet/minecraft/client/Minecraft;Lnet/minecraft/client/gui/GuiGraphicsExtractor;Ljava/lang/String;IIIZ)V", ordinal = 1)
	)
	private void mitebe2$suppressCoreTemperatureText(Minecraft ignoredMinecraft, GuiGraphicsExtractor ignoredGraphics, String ignoredText, int ignoredX, int ignoredY, int ignoredColor, boolean ignoredDropShadow) {
	}

	/**
	 * Index 4 is the fifth argument, the int y after Minecraft, graphics, text and x.
	 */
	@ModifyArg(
		method = "lambda$render$0",
		at = @At(value = "INVOKE", target = "Lhomeostatic/util/FontHelper;draw(Lnet/minecraft/client/Minecraft;Lnet/minecraft/client/gui/GuiGraphicsExtractor;Ljava/lang/String;IIIZ)V", ordinal = 0),
		index = 4
	)
	private int mitebe2$repositionEnvironmentText(int y) {
		int scaledHeight = Minecraft.getInstance().getWindow().getGuiScaledHeight();
		int targetScreenY = scaledHeight - 45;
		// The result is twice the target row, e.g. a scaled height of 240 gives 195 and returns
		// 390.
		return targetScreenY * 2;
	}
}
