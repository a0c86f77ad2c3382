/*
 * Client entry point: enables the chart key toggles, runs the same WeatherEvents.update after each
 * client world tick, and gives zombies a RedactedRenderer and slimes a TexturedSlimeRenderer with
 * the mod's slime texture.
 */
package name.mite.be.client;

import name.mite.be.MiteBe;
import name.mite.be.client.render.RedactedRenderer;
import name.mite.be.client.render.TexturedSlimeRenderer;
import name.mite.be.event.WeatherEvents;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

public class MiteBeClient implements ClientModInitializer {
	private static final Identifier SLIME_TEXTURE = Identifier.fromNamespaceAndPath(MiteBe.MOD_ID, "textures/entity/slime.png");

	@Override
	public void onInitializeClient() {
		DebugChartKeybinds.register();
		// Keeps the static sky value current on the client through the same rule as the server.
		ClientTickEvents.END_WORLD_TICK.register(WeatherEvents::update);
		EntityRendererRegistry.register(EntityType.ZOMBIE, RedactedRenderer::new);
		EntityRendererRegistry.register(EntityType.SLIME, context -> new TexturedSlimeRenderer(context, SLIME_TEXTURE));
	}
}
