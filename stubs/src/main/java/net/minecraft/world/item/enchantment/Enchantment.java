// Stand-in for Minecraft's enchantment; its definition is the data file.
package net.minecraft.world.item.enchantment;

public final class Enchantment {}
