// Stand-in for Minecraft.
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public record Component(String getString, Object getContents) {
	public static Component literal(String text) { return new Component(text, null); }
	public static Component translatable(String key) { return new Component(key, new TranslatableContents(key)); }
	/**
	 * The formatting is ignored, while Minecraft applies it.
	 */
	public Component withStyle(ChatFormatting format) { return this; }
}
