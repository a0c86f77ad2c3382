// Stand-in for Minecraft's render pipeline.
package com.mojang.renderpearl.api.pipeline;

public record RenderPipeline(String name) {}
