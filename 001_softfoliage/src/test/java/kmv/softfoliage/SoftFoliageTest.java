/*
 * Exercises the mod end to end through a client that joins a singleplayer server, and also checks
 * the world support state and config loading directly. The helpers work together: join reconnects
 * under a chosen policy, held measures how long a drop is caught by a block, and apply reads the
 * server's reply from the last chat message. Each test disconnects afterwards, so the next join
 * starts clean.
 */
package kmv.softfoliage;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import kmv.softfoliage.config.SoftFoliageConfig;
import kmv.softfoliage.network.*;
import kmv.softfoliage.policy.*;
import kmv.softfoliage.policy.SoftFoliagePolicy.SoftPlatformBehavior;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.WorldOptionsScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.*;

class SoftFoliageTest {
	/**
	 * The file the config class reads and writes; the tests delete it, corrupt it, or put a folder
	 * in its place.
	 */
	static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("soft_foliage.json");
	static final SoftPlatformContact EAST = new SoftPlatformContact(1, 64, 0, SoftPlatformSupportType.LEAVES);
	final Minecraft client = new Minecraft();
	IntegratedServer server;
	ServerPlayer player;

	static SoftFoliagePolicy policy(SoftPlatformBehavior behavior, int ticks, boolean cushions, boolean lilyPads, boolean passAzalea) {
		// The reset delay is fixed at 10 ticks, and azalea platforms and both bamboo switches are
		// on.
		return new SoftFoliagePolicy(new SoftFoliagePolicy.SoftPlatforms(behavior, ticks, 10, cushions), new SoftFoliagePolicy.Foliage(lilyPads, passAzalea, true, true, true));
	}

	void join(SoftFoliagePolicy policy) {
		// Disconnects any earlier session first, and loads the policy before the server is
		// started.
		leave();
		SoftFoliagePolicyManager.loadServer(policy);
		server = client.joinSingleplayer();
		player = server.getPlayerList().getPlayers().get(0);
	}

	ServerPlayer joinRemote(boolean modded) {
		ServerPlayer remote = new ServerPlayer(server.overworld(), UUID.randomUUID());
		// A modded client registers the client's global receivers and an unmodded one registers
		// none, which the join check is expected to reject.
		server.getPlayerList().placeNewPlayer(remote, modded ? ClientPlayNetworking.getGlobalReceivers() : Set.of(), null);
		return remote;
	}

	// Ticks the player stays on the block after a drop from y.
	int held(Block block, double x, double y) {
		// (int) x truncates, so x 0.5 and x 0.8 both target block x 0.
		server.overworld().setBlock(new BlockPos((int) x, 64, 0), block.defaultBlockState(), 3);
		player.setPos(x, y, 0.5);
		player.setDeltaMovement(new Vec3(0, -0.08, 0));
		for (int tick = 0; tick < 30; tick++) {
			server.tick();
			// Below y 65 the player has sunk into the block, so the tick count is how long the
			// block held; 30 means it held throughout.
			if (player.getY() < 65) return tick;
		}
		return 30;
	}

	Object last(ServerPlayer player) {
		return player.connection.received.get(player.connection.received.size() - 1);
	}

	// Returns the key word of the reply.
	String apply(long revision, SoftFoliagePolicy policy) {
		ClientPlayNetworking.send(new PolicyApplyRequestPayload(revision, policy));
		// Takes the fourth word of the reply, such as "applied", "changed", "invalid" or "not".
		return client.player.systemMessages.get(client.player.systemMessages.size() - 1).getString().split(" ")[3];
	}

	AbstractWidget widget(String message) {
		return client.gui.screen().renderables.stream().filter(widget -> widget.getMessage().getString().equals(message)).findFirst().orElseThrow();
	}

	@AfterEach
	void leave() {
		if (client.getConnection() != null) client.disconnect();
	}

	@Test
	void startRegistersTheRuleTheConfigAndBothSides() throws Exception {
		// With no file present, load writes the defaults, which the assertion then finds on disk.
		Files.deleteIfExists(CONFIG);
		SoftFoliageConfig.load();
		join(SoftFoliagePolicy.DEFAULTS);
		assertTrue(Files.exists(CONFIG) && server.getGameRules().get(SoftFoliageGameRules.CANOPY_WALKER));
		assertInstanceOf(PolicySnapshotPayload.class, player.connection.received.get(0));
	}

	@Test
	void softPlatformsHoldByTheirSettings() {
		join(policy(SoftPlatformBehavior.NORMAL, 5, true, false, false));
		// With 5 support ticks a fresh leaf block holds for 5 ticks; the same block dropped on
		// again at once holds 0, because its 10-tick reset delay hasn't passed.
		assertEquals(5, held(Blocks.OAK_LEAVES, 0.5, 65));
		assertEquals(0, held(Blocks.OAK_LEAVES, 0.5, 65));
		player.setShiftKeyDown(true);
		// Crouching on a fresh block holds it for all 30 ticks; once the player lets go, the block
		// gives a full 5 ticks more.
		assertEquals(30, held(Blocks.OAK_LEAVES, 2.5, 65));
		player.setShiftKeyDown(false);
		assertEquals(5, held(Blocks.OAK_LEAVES, 2.5, 65));
		// With lily pads not soft and azalea not passable, both hold throughout; bamboo gives the
		// usual 5 ticks.
		assertEquals(List.of(30, 30, 5), List.of(held(Blocks.LILY_PAD, 4.5, 65), held(Blocks.AZALEA, 6.5, 65), held(Blocks.BAMBOO, 8.5, 65)));
		held(Blocks.OAK_LEAVES, 10.5, 75);
		// A cushioned fall from 10 blocks up leaves health at 20.
		assertEquals(20, player.getHealth());

		join(policy(SoftPlatformBehavior.CROUCH_ONLY, 5, false, true, true));
		assertEquals(0, held(Blocks.OAK_LEAVES, 0.5, 65));
		player.setShiftKeyDown(true);
		held(Blocks.OAK_LEAVES, 10.5, 75);
		// In crouch-only mode without cushioning, crouching stops the fall at 65 but the player
		// still takes damage.
		assertTrue(player.getY() == 65 && player.getHealth() < 20);

		join(policy(SoftPlatformBehavior.DISABLED, 5, true, true, true));
		player.setShiftKeyDown(true);
		// With platforms disabled, even a crouching player gets no support from the lily pad or
		// the azalea.
		assertEquals(List.of(0, 0), List.of(held(Blocks.LILY_PAD, 4.5, 65), held(Blocks.AZALEA, 6.5, 65)));
	}

	SoftPlatformContact contactAfterStepping(double dx) {
		join(policy(SoftPlatformBehavior.NORMAL, 5, true, true, true));
		server.overworld().setBlock(new BlockPos(1, 64, 0), Blocks.OAK_LEAVES.defaultBlockState(), 3);
		// Stands the player on the block at x 0 until the drop ends, next to fresh leaves at x 1.
		held(Blocks.OAK_LEAVES, 0.8, 65);
		player.setDeltaMovement(new Vec3(dx, 0, 0));
		server.tick();
		return ((SoftPlatformStateAccess) player).softFoliage$getSoftPlatformState().supportContact();
	}

	@Test
	void aUsedUpBlockHandsOnOnlyToTheNeighbourAheadOfTheMotion() {
		// Motion of 0.01 east gives (1 − 0) × 0.01 = 0.01 > 0 toward x 1, so support hands on;
		// with zero motion the product is 0 and no block takes over.
		assertEquals(EAST, contactAfterStepping(0.01));
		assertNull(contactAfterStepping(0));
	}

	@Test
	void canopyWalkerBootsHoldWithoutEndWhileTheRuleIsOn() {
		join(policy(SoftPlatformBehavior.NORMAL, 5, true, true, true));
		ItemStack boots = new ItemStack(new Item(new Item.Properties()));
		boots.enchant(player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(SoftFoliageEnchantments.CANOPY_WALKER), 1);
		player.setItemSlot(EquipmentSlot.FEET, boots);
		// The enchanted boots keep support for all 30 ticks; with the rule off, a fresh block
		// gives the usual 5.
		assertEquals(30, held(Blocks.OAK_LEAVES, 0.5, 65));
		server.getGameRules().set(SoftFoliageGameRules.CANOPY_WALKER, false, server);
		assertEquals(5, held(Blocks.OAK_LEAVES, 2.5, 65));
	}

	@Test
	void theRuleReachesModdedClientsAndIsDroppedOnDisconnect() {
		join(SoftFoliagePolicy.DEFAULTS);
		ServerPlayer remote = joinRemote(true);
		assertTrue(CanopyWalkerRuleState.clientEnabled());
		server.getGameRules().set(SoftFoliageGameRules.CANOPY_WALKER, false, server);
		assertFalse(CanopyWalkerRuleState.clientEnabled());
		// Turning the rule off updates the client flag and also makes the new rule the remote
		// player's latest packet.
		assertEquals(new CanopyWalkerRulePayload(false), last(remote));
		leave();
		assertFalse(CanopyWalkerRuleState.clientEnabled());
	}

	@Test
	void aClientWithoutTheModIsDisconnectedAtJoin() {
		join(SoftFoliagePolicy.DEFAULTS);
		assertEquals("Soft Foliage is required on both the server and client.", joinRemote(false).connection.disconnectReason.getString());
		// Only the host remains, because the rejected player was never added.
		assertEquals(1, server.getPlayerList().getPlayers().size());
	}

	@Test
	void applyRequestsAreAppliedOrRefusedWithTheirOwnStatus() throws Exception {
		join(SoftFoliagePolicy.DEFAULTS);
		ServerPlayer other = joinRemote(true);
		long revision = SoftFoliagePolicyManager.serverRevision();
		SoftFoliagePolicy edited = policy(SoftPlatformBehavior.CROUCH_ONLY, 5, false, true, false);
		// An editor's apply is saved to disk and reaches the other player as a SYNC snapshot at
		// revision + 1, marked as not editable for them.
		assertEquals("applied", apply(revision, edited));
		assertTrue(Files.readString(CONFIG).contains("CROUCH_ONLY"));
		assertEquals(new PolicySnapshotPayload(edited, revision + 1, false, PolicySnapshotPayload.Status.SYNC), last(other));
		// The old revision now counts as changed, and zero support ticks count as invalid.
		assertEquals(List.of("changed", "invalid"), List.of(apply(revision, edited), apply(revision + 1, policy(SoftPlatformBehavior.NORMAL, 0, true, true, true))));
		other.connection.handle(new PolicyApplyRequestPayload(revision + 1, SoftFoliagePolicy.DEFAULTS));
		// A request from a non-operator is answered READ_ONLY.
		assertEquals(PolicySnapshotPayload.Status.READ_ONLY, ((PolicySnapshotPayload) last(other)).status());
		Files.delete(CONFIG);
		// A folder in the file's place makes the save fail, so the reply starts with "not" and the
		// edited policy stays current.
		Files.createDirectory(CONFIG);
		assertEquals("not", apply(revision + 1, SoftFoliagePolicy.DEFAULTS));
		Files.delete(CONFIG);
		assertEquals(edited, SoftFoliagePolicyManager.current());
	}

	@Test
	void theConfigCommandOpensTheScreenWhoseApplySendsTheEdit() {
		join(SoftFoliagePolicy.DEFAULTS);
		client.getConnection().sendCommand("softfoliage config");
		((EditBox) widget("Support ticks")).setValue("x");
		widget("Apply").onPress();
		widget("Tick counts must be whole numbers.");
		((EditBox) widget("Support ticks")).setValue("12");
		widget("Apply").onPress();
		// A valid value closes the screen, and the connected client's current policy then shows
		// 12.
		assertNull(client.gui.screen());
		assertEquals(12, SoftFoliagePolicyManager.current().softPlatforms().normalSupportTicks());
		// Clearing the owner takes away the host's right to edit; the reopened screen is then
		// expected to be read-only.
		server.owner = null;
		ClientPlayNetworking.send(new PolicyApplyRequestPayload(0, SoftFoliagePolicy.DEFAULTS));
		client.getConnection().sendCommand("softfoliage config");
		assertFalse(widget("Support ticks").active);
		assertThrows(NoSuchElementException.class, () -> widget("Apply"));
	}

	@Test
	void worldOptionsGetOneSettingsButtonInTheFreeSlot() {
		WorldOptionsScreen worldOptions = new WorldOptionsScreen();
		client.gui.setScreen(worldOptions);
		// Setting the same screen twice must still add only one settings button.
		client.gui.setScreen(worldOptions);
		AbstractWidget button = widget("Soft Foliage Settings");
		// Seven widgets in all, with the button at (218, 88).
		assertEquals(List.of(7, 218, 88), List.of(worldOptions.renderables.size(), button.getX(), button.getY()));
		button.onPress();
		widget("Done").onPress();
		assertEquals(7, client.gui.screen().renderables.size());
	}

	@Test
	void theLocalPlayerIsSlowedInsideFoliageTheyPassThrough() {
		join(SoftFoliagePolicy.DEFAULTS);
		server.overworld().setBlock(BlockPos.ZERO, Blocks.OAK_LEAVES.defaultBlockState(), 3);
		client.player.setDeltaMovement(new Vec3(0.1, 0, 0));
		client.tick();
		client.player.setPos(5, 0, 5);
		client.tick();
		// The expected 0.1 × 0.8 = 0.08 means one slowdown in the leaves at the origin, and none
		// after the move to (5, 0, 5).
		assertEquals(0.08, client.player.getDeltaMovement().x, 1.0E-9);
	}

	@Test
	void supportResetsAfterTheDelayLastsWhileAnyoneHoldsAndBadConfigFilesFallBack() throws Exception {
		UUID first = UUID.randomUUID();
		SoftPlatformWorldState state = new SoftPlatformWorldState();
		// Support lasts until tick 5, and the entry is forgotten from tick 15.
		state.activateIfFresh(EAST, 0, 5, 10);
		state.advance(14);
		// At tick 14 the entry is still kept and already past its end, so the block isn't fresh
		// and gives no support.
		assertFalse(state.activateIfFresh(EAST, 14, 5, 10));
		state.advance(15);
		state.activateIfFresh(EAST, 15, 5, 10);
		state.hold(EAST, first, 15);
		state.hold(EAST, UUID.randomUUID(), 15);
		state.releaseHold(EAST, first, 100, 5, 10, true);
		// Releasing one of two holders keeps support, even long after the support time has run
		// out.
		assertTrue(state.isSupporting(EAST, 200));
		Files.writeString(CONFIG, "{}");
		// "{}" gives null parts, which fail isValid, so loading falls back to the defaults.
		SoftFoliageConfig.load();
		assertEquals(SoftFoliagePolicy.DEFAULTS, SoftFoliagePolicyManager.current());
	}
}
