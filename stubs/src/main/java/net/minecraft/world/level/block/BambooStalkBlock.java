// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class BambooStalkBlock extends Block { public BambooStalkBlock() { super(true); } }
