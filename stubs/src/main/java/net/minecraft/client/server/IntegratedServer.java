// Stand-in for Minecraft's integrated server.
package net.minecraft.client.server;
import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {}
