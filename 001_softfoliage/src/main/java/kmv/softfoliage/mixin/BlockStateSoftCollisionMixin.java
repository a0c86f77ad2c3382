/*
 * Changes a block's collision shape for players only, before vanilla computes it. A block that
 * yields a support type keeps its normal shape while the platform manager reports support, and
 * becomes empty once it doesn't. Any other block becomes empty only when the policy lets players
 * pass through it.
 */
package kmv.softfoliage.mixin;

import kmv.softfoliage.SoftPlatformManager;
import kmv.softfoliage.SoftPlatformPlayerHandler;
import kmv.softfoliage.SoftPlatformSupportType;
import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockState.class)
public abstract class BlockStateSoftCollisionMixin {
	// Azalea and bamboo that players pass through, but that are no soft platforms, never hold them.
	@Inject(method = "getCollisionShape", at = @At("HEAD"), cancellable = true)
	private void softFoliage$softCollision(Level level, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
		// Contexts with no entity, or with an entity that isn't a player, keep the normal shape.
		if (!(context instanceof EntityCollisionContext entityContext) || !(entityContext.getEntity() instanceof Player player)) {
			return;
		}
		// Mixin merges this class into BlockState, so this is the state itself; the cast through
		// Object satisfies the compiler.
		BlockState state = (BlockState) (Object) this;
		SoftFoliagePolicy policy = SoftFoliagePolicyManager.current();
		SoftPlatformSupportType supportType = SoftPlatformPlayerHandler.supportTypeAt(state, pos, player.getBoundingBox(), policy);
		// This check comes before pass-through, so a platform block follows its support timing
		// even when it is also passable.
		if (supportType != null) {
			if (!SoftPlatformManager.isSupporting(player, pos, supportType)) {
				cir.setReturnValue(Shapes.empty());
			}
		} else if (policy.foliage().playersPassThrough(state.getBlock())) {
			cir.setReturnValue(Shapes.empty());
		}
	}
}
