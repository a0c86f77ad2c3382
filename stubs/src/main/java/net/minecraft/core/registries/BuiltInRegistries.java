// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.gamerules.GameRule;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<GameRule<?>> GAME_RULE = new Registry<>(Registries.GAME_RULE);
}
