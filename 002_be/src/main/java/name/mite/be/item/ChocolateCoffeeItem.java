/*
 * Implements a drink limited per player per day by a counter stored in two player attachments.
 * use() checks the counter before the drink can start, and onUseTick plays sipping sounds while it
 * is held. finishUsingItem then adds food, lowers sleep debt through SleepDebt and records the
 * use. The day comes from PersonalClock.day, so the count starts over whenever the stored day
 * differs from the player's current day, not at any fixed world time.
 */
package name.mite.be.item;

import name.mite.be.attachment.ModAttachments;
import name.mite.be.event.PersonalClock;
import name.mite.be.event.SleepDebt;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Drink item that restores a little hunger and reduces the drinker's sleep debt.
 * It can be drunk at most twice per personal-clock day; further attempts are
 * refused with an overlay message.
 */
public class ChocolateCoffeeItem extends Item {
    /**
     * Compared with >=, so a player with 2 drinks recorded for the current day is refused.
     */
    private static final int MAX_USES_PER_DAY = 2;
    private static final int SLEEP_DEBT_REDUCTION = 5;
    private static final int HUNGER_RESTORE = 1;
    private static final float SATURATION_MODIFIER = 0.2f;
    private static final Component REFUSAL_MESSAGE = Component.literal("This wouldn't be good for me.")
            .withStyle(ChatFormatting.GRAY);

    public ChocolateCoffeeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        // Fixed at 32 ticks; onUseTick derives its sound timing from this value.
        return 32;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Refusing here, before the use starts, means no drinking animation or effects begin once
        // the limit is reached.
        if (usesToday(level, player) >= MAX_USES_PER_DAY) {
            player.sendOverlayMessage(REFUSAL_MESSAGE);
            return InteractionResult.FAIL;
        }
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        int totalDuration = this.getUseDuration(stack, livingEntity);
        int elapsedTicks = totalDuration - remainingUseDuration;
        // With 32 ticks this is (int)(32 * 0.21875) = 7, so sipping sounds wait until more than 7
        // ticks have elapsed.
        int minimumElapsedToPlay = (int)(totalDuration * 0.21875f);
        // The modulo keeps sounds to every fourth tick: remaining 28 (elapsed 4) is too early, so
        // the first sound is at remaining 24 (elapsed 8), then 20, 16 and so on.
        if (elapsedTicks > minimumElapsedToPlay && remainingUseDuration % 4 == 0) {
            RandomSource random = livingEntity.getRandom();
            float pitch = Mth.randomBetween(random, 0.9f, 1.0f);
            level.playSound(null, livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(),
                    SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 0.5f, pitch);
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        level.playSound(null, livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(),
                SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 1.0f, 1.0f);
        // Food, sleep debt and the daily count change only for a ServerPlayer, so the counter
        // attachments are written only on the server.
        if (livingEntity instanceof ServerPlayer serverPlayer) {
            CriteriaTriggers.CONSUME_ITEM.trigger(serverPlayer, stack);
            serverPlayer.getFoodData().eat(HUNGER_RESTORE, SATURATION_MODIFIER);
            // Sleep debt is read, reduced by 5 and written back in one step.
            SleepDebt.set(serverPlayer, SleepDebt.get(serverPlayer) - SLEEP_DEBT_REDUCTION);
            // Recorded after the effects; a first drink on a new day replaces the stored day and
            // writes a count of 1.
            recordUse(level, serverPlayer);
        }
        if (livingEntity instanceof Player player) {
            // Players get an empty glass bottle back through ItemUtils.createFilledResult.
            return ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE));
        }
        // Other living entities just lose one item, with no bottle returned.
        stack.shrink(1);
        return stack;
    }

    /**
     * Returns 0 when no day is stored (default -1) or the stored day is an earlier one, so old
     * counts are ignored without being cleared; for example, day 4 with 2 uses read on day 5 gives
     * 0.
     */
    private static int usesToday(Level level, Player player) {
        long today = currentDay(player);
        long lastSeenDay = player.getAttachedOrElse(ModAttachments.CHOCOLATE_COFFEE_LAST_DAY, -1L);
        if (lastSeenDay != today) return 0;
        return player.getAttachedOrElse(ModAttachments.CHOCOLATE_COFFEE_USES_TODAY, 0);
    }

    /**
     * Day and count are written together, so usesToday always pairs the count with the day it
     * belongs to.
     */
    private static void recordUse(Level level, Player player) {
        long today = currentDay(player);
        int newCount = usesToday(level, player) + 1;
        player.setAttached(ModAttachments.CHOCOLATE_COFFEE_LAST_DAY, today);
        player.setAttached(ModAttachments.CHOCOLATE_COFFEE_USES_TODAY, newCount);
    }

    private static long currentDay(Player player) {
        return PersonalClock.day(player);
    }
}
