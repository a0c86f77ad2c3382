// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

public final class ModelLayers {
	/**
	 * Plain strings here, while Minecraft uses ModelLayerLocation values.
	 */
	public static final String ZOMBIE = "zombie", SLIME = "slime", SLIME_OUTER = "slime_outer";
}
