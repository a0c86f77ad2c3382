// Stand-in for brigadier's literal node: a word, its children and what it runs.
package com.mojang.brigadier.builder;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

public final class LiteralArgumentBuilder<S> {
	public final String literal;
	public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
	public Command<S> command;

	public LiteralArgumentBuilder(String literal) { this.literal = literal; }

	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
	public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
}
