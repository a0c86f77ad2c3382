// Stand-in for brigadier.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> node = root;
		// Unknown words throw NullPointerException, not CommandSyntaxException.
		for (String word : input.split(" ")) node = node.children.get(word);
		return node.command.run(() -> source);
	}
}
