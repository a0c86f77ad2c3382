// Stand-in for Minecraft's model, named by its baked layer.
package net.minecraft.client.model;

public class Model {
	public final String layer;

	public Model(String layer) { this.layer = layer; }
}
