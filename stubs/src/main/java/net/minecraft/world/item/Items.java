// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class Items {
	public static final Item ELYTRA = new Item(new Item.Properties().durability(432)), GLASS_BOTTLE = new Item(new Item.Properties());
}
