// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.command.v2;
import net.minecraft.client.Minecraft;

public interface FabricClientCommandSource { Minecraft getClient(); }
