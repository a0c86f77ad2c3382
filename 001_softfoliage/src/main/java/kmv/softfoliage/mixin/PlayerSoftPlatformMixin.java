/*
 * Gives every player its own SoftPlatformState, which other code reaches by casting the player to
 * SoftPlatformStateAccess. The handler runs at the start of each player tick.
 */
package kmv.softfoliage.mixin;

import kmv.softfoliage.SoftPlatformPlayerHandler;
import kmv.softfoliage.SoftPlatformState;
import kmv.softfoliage.SoftPlatformStateAccess;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerSoftPlatformMixin implements SoftPlatformStateAccess {
	@Unique
	private final SoftPlatformState softFoliage$softPlatformState = new SoftPlatformState();

	@Override
	public SoftPlatformState softFoliage$getSoftPlatformState() {
		return this.softFoliage$softPlatformState;
	}

	// Runs before the player moves, so the collision check of this tick sees the contact.
	@Inject(method = "tick", at = @At("HEAD"))
	private void softFoliage$tickSoftPlatform(CallbackInfo ci) {
		SoftPlatformPlayerHandler.tick((Player) (Object) this);
	}
}
