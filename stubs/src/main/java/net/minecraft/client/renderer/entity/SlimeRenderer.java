// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.resources.Identifier;

/**
 * No size scaling, while Minecraft scales a slime by its size.
 */
public class SlimeRenderer extends LivingEntityRenderer<SlimeRenderState, SlimeModel> {
	public static final Identifier SLIME_LOCATION = Identifier.fromNamespaceAndPath("minecraft", "textures/entity/slime/slime.png");

	public SlimeRenderer(EntityRendererProvider.Context context) {
		super(new SlimeModel(context.getModelSet().bakeLayer("slime")));
		addLayer(new SlimeOuterLayer(this));
	}

	public Identifier getTextureLocation(SlimeRenderState state) { return SLIME_LOCATION; }
}
