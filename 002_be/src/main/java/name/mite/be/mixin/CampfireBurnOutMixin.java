/*
 * Adds a saved burn-time counter to campfire block entities and exposes it through
 * CampfireBurnTimeAccess so the static tick hooks can reach it. The cookTick hook, which runs each
 * server tick of a lit campfire, increments the counter and puts the fire out at the limit. The
 * cooldownTick hook, which runs for unlit ones, keeps the counter at zero. The load and save hooks
 * copy the counter under a fixed tag, so burning progress survives a reload.
 */
package name.mite.be.mixin;

import name.mite.be.access.CampfireBurnTimeAccess;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Burn-out behavior for CampfireBlockEntity: counts the ticks a lit campfire
 * has been burning, persists the counter with the block entity, and once it
 * reaches {@link #MITEBE2_BURN_TICKS} douses the fire by setting LIT=false.
 *
 * The counter is reset while the campfire is unlit so a relit fire starts
 * at zero.
 */
@Mixin(CampfireBlockEntity.class)
public abstract class CampfireBurnOutMixin implements CampfireBurnTimeAccess {
    /**
     * 20 * 60 * 5 = 6000 ticks, which is five minutes at 20 ticks per second.
     */
    @Unique
    private static final int MITEBE2_BURN_TICKS = 20 * 60 * 5;

    /**
     * Tag name for the saved counter; renaming it makes existing campfires load the counter as 0.
     */
    @Unique
    private static final String MITEBE2_BURN_KEY = "mitebe2_burn_ticks";

    @Unique
    private int mitebe2$burnTicks;

    @Override
    public int mitebe2$getBurnTicks() {
        return this.mitebe2$burnTicks;
    }

    @Override
    public void mitebe2$setBurnTicks(int ticks) {
        this.mitebe2$burnTicks = ticks;
    }

    /**
     * Runs at the head of the vanilla cook step, before any cooking for that tick.
     */
    @Inject(method = "cookTick", at = @At("HEAD"), cancellable = true)
    private static void mitebe2$burnOut(
            ServerLevel level,
            BlockPos pos,
            BlockState state,
            CampfireBlockEntity campfire,
            RecipeManager.CachedCheck<SingleRecipeInput, CampfireCookingRecipe> recipeCheck,
            CallbackInfo ci) {
        CampfireBurnTimeAccess access = (CampfireBurnTimeAccess) campfire;
        int ticks = access.mitebe2$getBurnTicks() + 1;
        if (ticks < MITEBE2_BURN_TICKS) {
            access.mitebe2$setBurnTicks(ticks);
            // Only every 200th tick marks the block entity changed, so the chunk is flagged for
            // saving periodically rather than on every tick.
            if (ticks % 200 == 0) {
                campfire.setChanged();
            }
            return;
        }

        // The counter resets on the 6000th tick before dousing, so a relit fire starts from zero.
        access.mitebe2$setBurnTicks(0);
        CampfireBlock.douse(null, level, pos, state);
        // Flag 11 is 1 | 2 | 8: update neighbours, send the change to clients and re-render
        // immediately.
        level.setBlock(pos, state.setValue(CampfireBlock.LIT, Boolean.FALSE), 11);
        campfire.setChanged();
        // Cancelling skips this tick's vanilla cooking because the campfire has just gone out.
        ci.cancel();
    }

    @Inject(method = "cooldownTick", at = @At("HEAD"))
    private static void mitebe2$resetWhenUnlit(
            Level level,
            BlockPos pos,
            BlockState state,
            CampfireBlockEntity campfire,
            CallbackInfo ci) {
        ((CampfireBurnTimeAccess) campfire).mitebe2$setBurnTicks(0);
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void mitebe2$load(ValueInput input, CallbackInfo ci) {
        // Campfires saved without the tag load with a counter of 0.
        this.mitebe2$burnTicks = input.getIntOr(MITEBE2_BURN_KEY, 0);
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void mitebe2$save(ValueOutput output, CallbackInfo ci) {
        output.putInt(MITEBE2_BURN_KEY, this.mitebe2$burnTicks);
    }
}
