// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class AzaleaBlock extends Block { public AzaleaBlock() { super(true); } }
