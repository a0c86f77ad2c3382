/*
 * Mod entry point, run once at startup: registers the chocolate coffee item and runs
 * WeatherEvents.update after every server world tick.
 */
package name.mite.be;

import name.mite.be.event.WeatherEvents;
import name.mite.be.item.ChocolateCoffeeItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class MiteBe implements ModInitializer {
	public static final String MOD_ID = "mitebe2";

	public static Item CHOCOLATE_COFFEE;

	@Override
	public void onInitialize() {
		// Kept in the static field so callers use the exact object the registry returns.
		CHOCOLATE_COFFEE = Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "chocolate_coffee"), new ChocolateCoffeeItem(new Item.Properties()));
		ServerTickEvents.END_WORLD_TICK.register(WeatherEvents::update);
	}
}
