// Stand-in for Minecraft's text: literal text, or a translation key shown as itself.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class Component {
	private final String text;
	private final Object contents;
	public ChatFormatting style;

	private Component(String text, Object contents) { this.text = text; this.contents = contents; }

	public static Component literal(String text) { return new Component(text, null); }
	public static Component translatable(String key) { return new Component(key, new TranslatableContents(key)); }
	public String getString() { return text; }
	public Object getContents() { return contents; }
	public Component withStyle(ChatFormatting format) { style = format; return this; }
}
