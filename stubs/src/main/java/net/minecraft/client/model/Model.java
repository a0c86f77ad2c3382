// Stand-in for Minecraft.
package net.minecraft.client.model;

public class Model {
	public final String layer;

	public Model(String layer) { this.layer = layer; }
}
