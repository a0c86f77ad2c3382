// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.gamerules.GameRule;

public final class Registries {
	public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("minecraft", "enchantment"));
	public static final ResourceKey<Registry<Item>> ITEM = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("minecraft", "item"));
	public static final ResourceKey<Registry<GameRule<?>>> GAME_RULE = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("minecraft", "game_rule"));
}
