/*
 * Lets a player fall-fly when EquippedElytra.canGlideWithSlot allows it, even after vanilla
 * canGlide has said no. The canGlide hook only widens that check. For server players without a
 * vanilla glider, the updateFallFlying hook replaces the per-tick flight handling and charges
 * durability through EquippedElytra.damage rather than through an equipped item.
 */
package name.mite.be.mixin;

import name.mite.be.elytra.EquippedElytra;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class ElytraSlotGlideMixin extends Entity {
    @Shadow protected int fallFlyTicks;

    protected ElytraSlotGlideMixin(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Shadow protected abstract boolean canGlide();

    @Inject(method = "canGlide", at = @At("RETURN"), cancellable = true)
    private void mitebe2$glideWithElytraSlot(CallbackInfoReturnable<Boolean> cir) {
        // Only a false result can become true; the ground, passenger and levitation checks still
        // block gliding, as vanilla canGlide does.
        if (Boolean.TRUE.equals(cir.getReturnValue())) return;
        if (!((Object) this instanceof Player player)) return;
        if (player.onGround() || player.isPassenger() || player.hasEffect(MobEffects.LEVITATION)) return;
        if (EquippedElytra.canGlideWithSlot(player)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Replaces the fall-flying update for server players gliding without a
     * vanilla glider: gliding stops once it is no longer possible, and every
     * 10 ticks the glide game event fires, with the slot elytra taking one
     * point of damage every 20 ticks.
     */
    @Inject(method = "updateFallFlying", at = @At("HEAD"), cancellable = true)
    private void mitebe2$updateSlotElytraFlight(CallbackInfo ci) {
        if (!((Object) this instanceof ServerPlayer player)) return;
        // Players with a vanilla glider run the original method unchanged.
        if (EquippedElytra.hasVanillaGlider(player)) return;
        // Called before cancelling so fall-distance handling still runs for slot-elytra flight.
        this.checkFallDistanceAccumulation();
        ci.cancel();
        // This call goes through the hook above, so the slot elytra counts; shared flag 7 is the
        // entity's fall-flying flag.
        if (!this.canGlide()) {
            this.setSharedFlag(7, false);
            return;
        }
        // next is fallFlyTicks plus one; next 10 gives 10 / 10 = 1, which is odd, so only the
        // event fires, while next 20 gives 2, which is even, so the elytra also takes damage.
        int next = this.fallFlyTicks + 1;
        if (next % 10 == 0) {
            if ((next / 10) % 2 == 0) {
                EquippedElytra.damage(player, 1);
            }
            this.gameEvent(GameEvent.ELYTRA_GLIDE);
        }
    }
}
