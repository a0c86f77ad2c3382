// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class LilyPadBlock extends Block { public LilyPadBlock() { super(true); } }
