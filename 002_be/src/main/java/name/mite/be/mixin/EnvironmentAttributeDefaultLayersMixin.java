/*
 * Adds overworld-only layers to the environment attribute builder so that scheduled sky events
 * override the moon phase, sky light, sky and fog colours, and fog distances. Each layer is a
 * lambda that maps a base value to a new one and rereads the overworld clock or
 * WeatherEvents.activeSky() every time it runs, so no state is kept here. Several attributes get
 * more than one layer, each receiving a base value. When the layers chain in the order added, the
 * weather-event colour layers come last and replace blue-moon and dead-sun colours in sky modes 2
 * and 3.
 */
package name.mite.be.mixin;

import name.mite.be.event.BloodMoonMobs;
import name.mite.be.event.BlueMoonSchedule;
import name.mite.be.event.DeadSunSchedule;
import name.mite.be.event.WeatherEvents;

import net.minecraft.util.ARGB;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.MoonPhase;

import org.joml.Vector3fc;
import org.joml.Vector4fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnvironmentAttributeSystem.Builder.class)
public abstract class EnvironmentAttributeDefaultLayersMixin {
    /**
     * RGB 35, 60, 190 as a float vector, shared by the blue-moon sky and fog colour layers.
     */
    @Unique
    private static final Vector3fc BLUE_MOON_SKY_COLOR = ARGB.vector3fFromRGB24(ARGB.color(35, 60, 190));

    @Unique
    private static final float BLUE_MOON_SKY_LIGHT_FACTOR = 0.35f;

    @Unique
    private static final float DEAD_SUN_SKY_LIGHT_FACTOR = 0.35f;

    /**
     * The four-argument ARGB.color takes alpha first, so this is RGB 232, 196, 96 at full alpha;
     * vector3fFromRGB24 keeps only the RGB part.
     */
    @Unique
    private static final Vector3fc DEAD_SUN_FOG_TINT_COLOR = ARGB.vector3fFromRGB24(ARGB.color(255, 232, 196, 96));

    /**
     * Blend weight for srgbLerp: 0.12 moves fog colour 12% of the way from its base toward the
     * dead-sun tint.
     */
    @Unique
    private static final float DEAD_SUN_FOG_TINT_AMOUNT = 0.12f;

    /**
     * Fog end cap in blocks for sky mode 1.
     */
    @Unique
    private static final float FULL_FOG_DISTANCE = 96f;

    /**
     * Tighter cap used for every non-zero sky mode other than 1, including the coloured-fog modes
     * 2 and 3.
     */
    @Unique
    private static final float COLORED_FOG_DISTANCE = 64f;

    @Unique
    private static final Vector3fc WEATHER_EVENT_BLACK = ARGB.vector3fFromRGB24(ARGB.color(0, 0, 0));

    @Unique
    private static final Vector3fc WEATHER_EVENT_RED = ARGB.vector3fFromRGB24(ARGB.color(138, 3, 3));

    @Unique
    private static final float COLORED_FOG_SKY_LIGHT_FACTOR = 0.24f;

    @Inject(method = "addDefaultLayers", at = @At("RETURN"))
    private void mitebe2$addSkyEventLayers(Level level, CallbackInfoReturnable<EnvironmentAttributeSystem.Builder> cir) {
        // Layers are added only for the overworld's builder.
        if (level.dimension() != Level.OVERWORLD) return;

        EnvironmentAttributeSystem.Builder builder = (EnvironmentAttributeSystem.Builder) (Object) this;
        builder.addTimeBasedLayer(
            EnvironmentAttributes.MOON_PHASE,
            (base, cacheTickId) -> BloodMoonMobs.isForcedBloodMoonActive(level.getOverworldClockTime())
                ? MoonPhase.WANING_CRESCENT
                : base
        );
        builder.addTimeBasedLayer(
            EnvironmentAttributes.SKY_LIGHT_LEVEL,
            (base, cacheTickId) -> {
                long clockTime = level.getOverworldClockTime();
                // Blue moon is checked first, so when both schedules are active the sky light
                // level is 8 rather than 13.
                if (BlueMoonSchedule.isBlueMoon(clockTime)) return 8f;
                if (DeadSunSchedule.isDeadSun(clockTime)) return 13f;
                return base;
            }
        );
        builder.addTimeBasedLayer(
            EnvironmentAttributes.SKY_COLOR,
            (base, cacheTickId) -> BlueMoonSchedule.isBlueMoonVisual(level.getOverworldClockTime()) ? BLUE_MOON_SKY_COLOR : base
        );
        builder.addTimeBasedLayer(
            EnvironmentAttributes.SKY_LIGHT_FACTOR,
            (base, cacheTickId) -> {
                long clockTime = level.getOverworldClockTime();
                // Here the dead sun is checked first, which is the reverse of the sky-light layer
                // above.
                if (DeadSunSchedule.isDeadSun(clockTime)) return DEAD_SUN_SKY_LIGHT_FACTOR;
                if (BlueMoonSchedule.isBlueMoonVisual(clockTime)) return BLUE_MOON_SKY_LIGHT_FACTOR;
                return base;
            }
        );
        builder.addTimeBasedLayer(
            EnvironmentAttributes.FOG_COLOR,
            (base, cacheTickId) -> BlueMoonSchedule.isBlueMoonVisual(level.getOverworldClockTime()) ? BLUE_MOON_SKY_COLOR : base
        );
        // A second fog colour layer that blends 12% toward the dead-sun tint from whatever base it
        // receives.
        builder.addTimeBasedLayer(
            EnvironmentAttributes.FOG_COLOR,
            (base, cacheTickId) -> DeadSunSchedule.isDeadSun(level.getOverworldClockTime())
                ? ARGB.srgbLerp(DEAD_SUN_FOG_TINT_AMOUNT, base, DEAD_SUN_FOG_TINT_COLOR)
                : base
        );

        // Any non-zero sky mode sets fog start to 0, so fog begins right at the camera.
        builder.addTimeBasedLayer(
            EnvironmentAttributes.FOG_START_DISTANCE,
            (base, cacheTickId) -> WeatherEvents.activeSky() != 0 ? 0f : base
        );
        // Math.min can only shorten fog; for example, a base of 192 becomes 96 in mode 1 or 64 in
        // other modes, and a base already below the cap stays unchanged.
        builder.addTimeBasedLayer(
            EnvironmentAttributes.FOG_END_DISTANCE,
            (base, cacheTickId) -> WeatherEvents.activeSky() != 0
                ? Math.min(base, weatherEventFogDistance())
                : base
        );
        builder.addTimeBasedLayer(
            EnvironmentAttributes.SKY_FOG_END_DISTANCE,
            (base, cacheTickId) -> WeatherEvents.activeSky() != 0
                ? Math.min(base, weatherEventFogDistance())
                : base
        );
        builder.addTimeBasedLayer(
            EnvironmentAttributes.CLOUD_FOG_END_DISTANCE,
            (base, cacheTickId) -> WeatherEvents.activeSky() != 0
                ? Math.min(base, weatherEventFogDistance())
                : base
        );
        // Caps the sky light factor at 0.24 during black or red fog, so a 0.35 base from a dead
        // sun or blue moon drops to 0.24.
        builder.addTimeBasedLayer(
            EnvironmentAttributes.SKY_LIGHT_FACTOR,
            (base, cacheTickId) -> isColoredFog()
                ? Math.min(base, COLORED_FOG_SKY_LIGHT_FACTOR)
                : base
        );
        // A fully transparent sunrise and sunset colour removes the dawn and dusk glow during
        // coloured fog.
        builder.addTimeBasedLayer(
            EnvironmentAttributes.SUNRISE_SUNSET_COLOR,
            (base, cacheTickId) -> isColoredFog()
                ? ARGB.vector4fFromARGB32(ARGB.color(0, 0, 0, 0))
                : base
        );
        // Sky and fog colour become flat black in mode 2 and dark red in mode 3, and pass through
        // unchanged otherwise.
        builder.addTimeBasedLayer(
            EnvironmentAttributes.SKY_COLOR,
            (base, cacheTickId) -> weatherEventColor(base)
        );
        builder.addTimeBasedLayer(
            EnvironmentAttributes.FOG_COLOR,
            (base, cacheTickId) -> weatherEventColor(base)
        );
    }

    // Sky modes 2 and 3 are the black and red fog events.
    @Unique
    private static boolean isColoredFog() {
        int sky = WeatherEvents.activeSky();
        return sky == 2 || sky == 3;
    }

    @Unique
    private static float weatherEventFogDistance() {
        // Mode 1 keeps a 96-block fog end; every other mode, including any unknown value, gets 64.
        return WeatherEvents.activeSky() == 1
            ? FULL_FOG_DISTANCE
            : COLORED_FOG_DISTANCE;
    }

    @Unique
    private static Vector3fc weatherEventColor(Vector3fc base) {
        return switch (WeatherEvents.activeSky()) {
            case 2 -> WEATHER_EVENT_BLACK;
            case 3 -> WEATHER_EVENT_RED;
            default -> base;
        };
    }
}
