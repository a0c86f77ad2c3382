// Stand-in for Minecraft's zombie render state.
package net.minecraft.client.renderer.entity.state;

public class ZombieRenderState extends LivingEntityRenderState {}
