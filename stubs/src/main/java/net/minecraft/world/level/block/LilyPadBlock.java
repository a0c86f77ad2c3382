// Stand-in for Minecraft's lily pad.
package net.minecraft.world.level.block;

public class LilyPadBlock extends Block { public LilyPadBlock() { super(true); } }
