// Stand-in for Minecraft.
package com.mojang.renderpearl.api.pipeline;

public record RenderPipeline(String name) {}
