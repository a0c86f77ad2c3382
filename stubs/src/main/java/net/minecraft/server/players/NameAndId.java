// Stand-in for Minecraft's player profile id.
package net.minecraft.server.players;

import java.util.UUID;

public record NameAndId(UUID id) {}
