// Stand-in for brigadier.
package com.mojang.brigadier.builder;
import java.util.*;

public final class LiteralArgumentBuilder<S> {
	final String literal;
	public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
	public Command<S> command;

	public LiteralArgumentBuilder(String literal) { this.literal = literal; }
	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
	public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

	/**
	 * Nested here; Brigadier's Command and CommandContext are top-level types.
	 */
	public interface Command<S> { int run(CommandContext<S> context); }

	public interface CommandContext<S> { S getSource(); }
}
