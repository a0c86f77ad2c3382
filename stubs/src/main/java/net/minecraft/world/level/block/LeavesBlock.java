// Stand-in for Minecraft's leaves.
package net.minecraft.world.level.block;

public class LeavesBlock extends Block { public LeavesBlock() { super(true); } }
