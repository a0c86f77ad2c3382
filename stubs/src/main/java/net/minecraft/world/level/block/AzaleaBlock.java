// Stand-in for Minecraft's azalea bush.
package net.minecraft.world.level.block;

public class AzaleaBlock extends Block { public AzaleaBlock() { super(true); } }
