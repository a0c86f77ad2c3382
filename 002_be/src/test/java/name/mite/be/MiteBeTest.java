/*
 * JUnit tests that join a single-player world, take its overworld and first player, and drive the
 * mod by ticking the server through run(). They cover the item, key and renderer registrations,
 * the coffee's limit of two drinks a day, campfire burn-out across a save and load, body-slot
 * elytra gliding, sky attributes on moon and sun days, the world options lock, the HUD and debug
 * charts, and the zombie and slime renderers. leave() resets the development property and
 * disconnects after each test.
 */
package name.mite.be;

import static net.minecraft.world.attribute.EnvironmentAttributes.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import name.mite.be.event.*;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import homeostatic.overlay.TemperatureGlobeOverlay;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.WorldOptionsScreen;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

class MiteBeTest {
	/**
	 * JUnit creates a new instance for each test method, so every test starts with a fresh client,
	 * world and player.
	 */
	final Minecraft client = new Minecraft();
	final ServerLevel level = client.joinSingleplayer().overworld();
	final ServerPlayer player = level.getServer().getPlayerList().getPlayers().get(0);

	@AfterEach
	void leave() {
		// Some tests switch development mode on through this property; clearing it puts the next
		// test back on the non-development path.
		System.clearProperty("fabric.development");
		client.disconnect();
	}

	void run(int ticks) {
		// Each server tick is one game tick, so run(32) advances the game 32 ticks.
		for (int tick = 0; tick < ticks; tick++) level.getServer().tick();
	}

	InteractionResult drink() {
		// Uses whatever is in the main hand and returns the interaction result that the tests
		// compare with CONSUME or FAIL.
		return player.getItemInHand(MAIN_HAND).use(level, player, MAIN_HAND);
	}

	@Test
	void startRegistersTheItemKeysAndRenderers() {
		assertSame(MiteBe.CHOCOLATE_COFFEE, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("mitebe2", "chocolate_coffee")));
		// Two key bindings (F7 and F8) and two renderers (zombie and slime) are expected, as the
		// client initializer registers.
		assertEquals(List.of(2, 2), List.of(KeyBindingHelper.KEYS.size(), EntityRendererRegistry.PROVIDERS.size()));
	}

	@Test
	void chocolateCoffeeIsDrunkTwiceADay() {
		// Starting values: debt 10, food 10, saturation 0 and three cups in hand.
		SleepDebt.set(player, 10);
		player.getFoodData().foodLevel = 10;
		player.getFoodData().saturationLevel = 0;
		player.setItemInHand(MAIN_HAND, new ItemStack(MiteBe.CHOCOLATE_COFFEE, 3));
		assertEquals(InteractionResult.CONSUME, drink());
		// 32 server ticks let the use finish before the results are read.
		run(32);
		// One drink is expected to give food 11, saturation 0.4, debt 5 and two cups left, with
		// seven sounds played.
		assertEquals(List.of(11, 0.4f, 5, 2, 7), List.of(player.getFoodData().foodLevel, player.getFoodData().saturationLevel, SleepDebt.get(player), player.getItemInHand(MAIN_HAND).getCount(), level.sounds.size()));
		// The emptied cup leaves a glass bottle in the first inventory slot.
		assertTrue(player.inventory.get(0).is(Items.GLASS_BOTTLE));
		drink();
		run(32);
		// The second drink of the day goes through, so this third one is refused with FAIL and an
		// overlay message.
		assertEquals(InteractionResult.FAIL, drink());
		assertEquals("This wouldn't be good for me.", player.overlayMessages.get(0).getString());
		// Moving the clock one full day (24000 ticks) forward lifts the limit.
		level.levelData.clockTime += 24000;
		assertEquals(InteractionResult.CONSUME, drink());
	}

	boolean campfire(boolean lit, int ticks) {
		// Places a campfire at the origin with the given lit state (flags 3), ticks, and reports
		// whether it is still lit afterwards.
		level.setBlock(BlockPos.ZERO, Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, lit), 3);
		run(ticks);
		return level.getBlockState(BlockPos.ZERO).getValue(CampfireBlock.LIT);
	}

	@Test
	void campfiresBurnOutAndCountOnlyWhileLit() {
		// A block entity is put in first so the campfire has one to keep its burn count in.
		level.blockEntities.put(BlockPos.ZERO, new CampfireBlockEntity(BlockPos.ZERO));
		campfire(true, 100);
		campfire(false, 1);
		// After 100 lit ticks, one unlit tick and 5999 more lit ticks, the fire is still expected
		// to be lit.
		assertTrue(campfire(true, 5999));
		CampfireBlockEntity loaded = new CampfireBlockEntity(BlockPos.ZERO);
		// The saved data is loaded into a new block entity; its single extra tick putting the fire
		// out shows the count survives the save and load.
		loaded.load(level.blockEntities.get(BlockPos.ZERO).save());
		level.blockEntities.put(BlockPos.ZERO, loaded);
		run(1);
		assertFalse(level.getBlockState(BlockPos.ZERO).getValue(CampfireBlock.LIT));
	}

	@Test
	void aBodySlotElytraGlidesAndWears() {
		// Height 200 keeps the player off the ground.
		player.setPos(0, 200, 0);
		player.setItemSlot(EquipmentSlot.BODY, new ItemStack(Items.ELYTRA));
		player.effects.add(MobEffects.LEVITATION);
		// Levitation blocks the start of a glide; once it is cleared the glide starts.
		assertFalse(player.tryToStartFallFlying());
		player.effects.clear();
		assertTrue(player.tryToStartFallFlying());
		run(20);
		// 20 ticks of gliding are expected to wear the body elytra by one point and emit two game
		// events.
		assertEquals(List.of(1, 2), List.of(player.getItemBySlot(EquipmentSlot.BODY).getDamageValue(), level.gameEvents.size()));
		player.effects.add(MobEffects.LEVITATION);
		// Levitation also ends a glide that is already running.
		run(1);
		assertFalse(player.isFallFlying());
		player.effects.clear();
		player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
		player.tryToStartFallFlying();
		run(20);
		// With elytras in both chest and body, the next 20 ticks wear only the chest one, leaving
		// the body elytra at 1.
		assertEquals(List.of(1, 1), List.of(player.getItemBySlot(EquipmentSlot.BODY).getDamageValue(), player.getItemBySlot(EquipmentSlot.CHEST).getDamageValue()));
	}

	<T> T sky(Attribute<T> attribute) {
		// Reads the level's current value of one environment attribute, as left by the last run().
		return level.environmentAttributes().getValue(attribute);
	}

	void at(int cycleDays, int time, boolean raining) {
		// Puts the clock on the last day of a cycle of that length: for 7 days at 18000 that is 6
		// * 24000 + 18000 = 162000, day 6, and 6 % 7 == 6.
		level.levelData.clockTime = (cycleDays - 1) * 24000L + time;
		level.levelData.raining = raining;
		// One tick lets WeatherEvents and the attributes take in the new time and weather.
		run(1);
	}

	@Test
	void theOverworldSkyFollowsTheMoonsTheSunAndTheWeather() {
		// Day 6 at 18000 in rain meets both the blood moon and the rain test in WeatherEvents, the
		// case that picks sky value 3.
		at(BloodMoonMobs.BLOOD_MOON_CYCLE_DAYS, 18000, true);
		assertEquals(List.of(MoonPhase.WANING_CRESCENT, 64f, 0f, 0.24f, 0f), List.of(sky(MOON_PHASE), sky(FOG_END_DISTANCE), sky(FOG_START_DISTANCE), sky(SKY_LIGHT_FACTOR), sky(SUNRISE_SUNSET_COLOR).w()));
		assertTrue(new Vector3f(138, 3, 3).div(255).equals(sky(SKY_COLOR), 1e-6f));
		// Day 9 at 18000 is a blue moon night (9 % 10 == 9), and 9 % 7 == 2, so there is no blood
		// moon.
		at(BlueMoonSchedule.BLUE_MOON_CYCLE_DAYS, 18000, true);
		assertEquals(List.of(8f, 0.35f, 96f), List.of(sky(SKY_LIGHT_LEVEL), sky(SKY_LIGHT_FACTOR), sky(FOG_END_DISTANCE)));
		// At 12000 the blue moon visual has begun but the night window at 13000 has not, so the
		// fog turns blue while sky light stays 15.
		at(BlueMoonSchedule.BLUE_MOON_CYCLE_DAYS, 12000, false);
		assertTrue(new Vector3f(35, 60, 190).div(255).equals(sky(FOG_COLOR), 1e-6f));
		assertEquals(15f, sky(SKY_LIGHT_LEVEL), "dusk is no blue moon");
		// Day 8 at 6000 lies in the dead sun's morning half; 8 % 7 == 1 and 8 % 10 == 8, so no
		// moon overlaps.
		at(DeadSunSchedule.DEAD_SUN_CYCLE_DAYS, 6000, false);
		assertEquals(List.of(13f, 0.35f), List.of(sky(SKY_LIGHT_LEVEL), sky(SKY_LIGHT_FACTOR)));
		assertNotEquals(new Vector3f(0.75f, 0.85f, 1), sky(FOG_COLOR));
		// A Nether level built on the same level data is expected to keep full sky light.
		assertEquals(15f, new ServerLevel(level.getServer(), Level.NETHER, level.levelData).environmentAttributes().getValue(SKY_LIGHT_LEVEL));
	}

	@Test
	void theWindowTitleIsFixed() {
		assertEquals("(26.3) MiTE: Break Everything Modern v1.6.0", client.getWindow().getTitle());
	}

	@Test
	void worldOptionsLockGameModesAndCommands() {
		WorldOptionsScreen screen = new WorldOptionsScreen();
		client.gui.setScreen(screen);
		// Simulates a change on the first widget; the locks are expected to hold afterwards.
		screen.updateButton(screen.renderables.get(0), null, null, null, null);
		// Outside development mode only the third and sixth widgets stay active, and the fifth
		// shows the disabled-commands tooltip.
		assertEquals(List.of(false, false, true, false, false, true), screen.renderables.stream().map(widget -> widget.active).toList());
		assertEquals("options.worldOptions.allow_commands.disabled.tooltip", screen.renderables.get(4).getTooltip().message().getString());
		System.setProperty("fabric.development", "true");
		client.gui.setScreen(screen);
		// With the property set, reopening the screen leaves every widget active.
		assertTrue(screen.renderables.stream().allMatch(widget -> widget.active));
	}

	// One HUD frame.
	List<String> frame() {
		// Renders the temperature globe, then the debug overlay, into one extractor and returns
		// its drawn strings in order.
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		new TemperatureGlobeOverlay().render(graphics, client);
		client.getDebugOverlay().extractRenderState(graphics);
		return graphics.drawn;
	}

	List<String> drawn() {
		// Keeps only the first word of each drawn string, dropping its coordinates.
		return frame().stream().map(line -> line.split(" ")[0]).toList();
	}

	@Test
	void debugChartsFollowTheirKeysAndTheOverlayOnlyInDevelopment() {
		client.debugEntries.overlayVisible = true;
		// With the overlay shown but no key pressed, only the globe text is drawn.
		assertEquals(List.of("environment"), drawn());
		KeyBindingHelper.KEYS.forEach(key -> key.press());
		// Pressing both keys and one client tick toggles both chart flags, adding the FPS, TPS and
		// ping charts.
		client.tick();
		run(1);
		assertEquals(List.of("environment", "FpsDebugChart", "TpsDebugChart", "PingDebugChart"), drawn());
		System.setProperty("fabric.development", "true");
		// Development mode adds the Minecraft debug text, which is hidden otherwise.
		assertEquals(List.of("environment", "Minecraft", "FpsDebugChart", "TpsDebugChart", "PingDebugChart"), drawn());
		// The chart flags are static, so pressing both keys again turns them off before later
		// tests in the same run.
		KeyBindingHelper.KEYS.forEach(key -> key.press());
		client.tick();
	}

	@Test
	void theGlobeKeepsOnlyItsFirstTextMovedUp() {
		// The globe draws two strings, environment and core; only the first is expected, at x 10 +
		// 20 = 30 and y 390.
		assertEquals(List.of("environment 30,390"), frame());
	}

	List<SubmitNodeCollector.Submit> submit(EntityType<?> type, LivingEntityRenderState state, CameraRenderState camera) {
		// Builds the renderer registered for the type with an empty context and collects what it
		// submits for the given state and camera.
		SubmitNodeCollector collector = new SubmitNodeCollector();
		((LivingEntityRenderer<LivingEntityRenderState, ?>) EntityRendererRegistry.PROVIDERS.get(type).create(new EntityRendererProvider.Context())).submit(state, new PoseStack(), collector, camera);
		return collector.submits;
	}

	@Test
	void zombiesAreRedactedAndSlimesWearTheModsShell() {
		ZombieRenderState zombie = new ZombieRenderState();
		zombie.boundingBoxWidth = 0.6f;
		zombie.boundingBoxHeight = 1.95f;
		CameraRenderState camera = new CameraRenderState();
		// The camera is turned half a turn about the Y axis before submitting.
		camera.orientation.rotateY((float) Math.PI);
		SubmitNodeCollector.Submit quad = submit(EntityType.ZOMBIE, zombie, camera).get(1);
		// The second submit is the redaction quad, drawn in solid black at full brightness
		// 0x00F000F0.
		assertEquals(List.of("debug_quads", List.of(0xFF000000), List.of(0x00F000F0)), List.of(quad.renderType(), quad.vertices().colors.stream().distinct().toList(), quad.vertices().lights.stream().distinct().toList()));
		assertTrue(new Vector3f(0.7f, -0.1f, -0.8f).equals(quad.vertices().positions.get(0), 1e-6f));
		// Vertices 4 to 7 repeat vertices 0 to 3 in reverse order, so the quad is wound both ways
		// and seen from either side.
		for (int i = 0; i < 4; i++) assertEquals(quad.vertices().positions.get(i), quad.vertices().positions.get(7 - i));

		Identifier texture = Identifier.fromNamespaceAndPath("mitebe2", "textures/entity/slime.png");
		SlimeRenderState slime = new SlimeRenderState();
		// A visible slime submits a cutout pass and a translucent pass, both with the mod's
		// texture.
		assertEquals(List.of(new SubmitNodeCollector.Submit(0, "entity_cutout " + texture, null), new SubmitNodeCollector.Submit(1, "entity_translucent " + texture, null)), submit(EntityType.SLIME, slime, camera));
		slime.isInvisible = true;
		// An invisible slime without an outline submits nothing; with an outline colour its first
		// submit uses the outline type.
		assertEquals(List.of(), submit(EntityType.SLIME, slime, camera));
		slime.outlineColor = 0xFFFFFF;
		assertEquals("outline " + texture, submit(EntityType.SLIME, slime, camera).get(0).renderType());
		// The texture has to exist on the classpath under assets/mitebe2.
		assertNotNull(ClassLoader.getSystemResource("assets/mitebe2/textures/entity/slime.png"));
	}
}
