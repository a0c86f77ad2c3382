// Stand-in for Minecraft's translatable text contents.
package net.minecraft.network.chat.contents;

public record TranslatableContents(String getKey) {}
