// Stand-in for Minecraft.
package net.minecraft.client.renderer.rendertype;
import net.minecraft.resources.Identifier;

/**
 * Names are plain strings, not RenderType objects.
 */
public final class RenderTypes {
	public static String debugQuads() { return "debug_quads"; }
	public static String outline(Identifier texture) { return "outline " + texture; }
	public static String entityTranslucent(Identifier texture) { return "entity_translucent " + texture; }
	public static String entityCutout(Identifier texture) { return "entity_cutout " + texture; }
}
