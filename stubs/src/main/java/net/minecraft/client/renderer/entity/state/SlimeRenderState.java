// Stand-in for Minecraft's slime render state.
package net.minecraft.client.renderer.entity.state;

public class SlimeRenderState extends LivingEntityRenderState {}
