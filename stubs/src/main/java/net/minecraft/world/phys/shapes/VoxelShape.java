// Stand-in for Minecraft's collision shape.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {}
