package kmv.softfoliage;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kmv.softfoliage.client.SoftFoliageConfigScreen;
import kmv.softfoliage.network.CanopyWalkerRulePayload;
import kmv.softfoliage.network.PolicyApplyRequestPayload;
import kmv.softfoliage.network.PolicySnapshotPayload;
import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicy.SoftPlatformBehavior;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.WorldOptionsScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each job through the mod as the stand-in game starts and joins it.
 */
class SoftFoliageTest {
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("soft_foliage.json");

    private final Minecraft client = new Minecraft();
    private IntegratedServer server;
    private ServerPlayer player;

    static SoftFoliagePolicy policy(SoftPlatformBehavior behavior, boolean cushions, boolean lilyPads, boolean passAzalea, boolean softAzalea) {
        return new SoftFoliagePolicy(new SoftFoliagePolicy.SoftPlatforms(behavior, 5, 10, cushions),
                new SoftFoliagePolicy.Foliage(lilyPads, passAzalea, softAzalea, true, true));
    }

    private void join(SoftFoliagePolicy policy) {
        SoftFoliagePolicyManager.loadServer(policy);
        server = client.joinSingleplayer();
        player = server.getPlayerList().getPlayers().get(0);
    }

    private ServerPlayer joinRemote(Set<CustomPacketPayload.Type<?>> channels) {
        ServerPlayer remote = new ServerPlayer(server.overworld(), UUID.randomUUID());
        server.getPlayerList().placeNewPlayer(new ServerGamePacketListenerImpl(server, remote, channels, null));
        return remote;
    }

    private void place(Block block, double x) {
        server.overworld().setBlock(new BlockPos((int) Math.floor(x), 64, 0), block.defaultBlockState(), 3);
        player.setPos(x, 65, 0.5);
        player.setDeltaMovement(new Vec3(0, -0.08, 0));
    }

    private int ticksHeld(int limit) {
        for (int tick = 0; tick < limit; tick++) {
            server.tick();
            if (player.getY() < 65) {
                return tick;
            }
        }
        return limit;
    }

    private void run(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            server.tick();
        }
    }

    @AfterEach
    void leave() {
        if (client.getConnection() != null) {
            client.disconnect();
        }
    }

    @Test
    void startRegistersTheRuleWritesTheConfigAndConnectsBothSides() {
        assertEquals(true, BuiltInRegistries.GAME_RULE.getValue(Identifier.fromNamespaceAndPath("soft_foliage", "canopy_walker")).defaultValue());
        assertTrue(Files.exists(CONFIG));
        join(SoftFoliagePolicy.DEFAULTS);
        assertNull(player.connection.disconnectReason);
        assertInstanceOf(PolicySnapshotPayload.class, player.connection.received.get(0));
    }

    @Test
    void leavesHoldForTheSupportTimeThenAgainAfterTheResetDelay() {
        join(policy(SoftPlatformBehavior.NORMAL, true, true, true, true));
        place(Blocks.OAK_LEAVES, 0.5);
        assertEquals(5, ticksHeld(20));
        player.setPos(10.5, 65, 0.5);
        run(4);
        player.setPos(0.5, 65, 0.5);
        assertEquals(0, ticksHeld(20), "still used up");
        player.setPos(10.5, 65, 0.5);
        run(5);
        player.setPos(0.5, 65, 0.5);
        assertEquals(5, ticksHeld(20));
    }

    @Test
    void crouchingHoldsAndTheModesDecideWho() {
        join(policy(SoftPlatformBehavior.NORMAL, true, true, true, true));
        place(Blocks.OAK_LEAVES, 0.5);
        player.setShiftKeyDown(true);
        assertEquals(30, ticksHeld(30));
        player.setShiftKeyDown(false);
        assertEquals(5, ticksHeld(30), "a full support time after standing up");
        client.disconnect();

        join(policy(SoftPlatformBehavior.CROUCH_ONLY, true, true, true, true));
        place(Blocks.OAK_LEAVES, 0.5);
        assertEquals(0, ticksHeld(30));
        place(Blocks.OAK_LEAVES, 2.5);
        player.setShiftKeyDown(true);
        assertEquals(30, ticksHeld(30));
        client.disconnect();

        join(policy(SoftPlatformBehavior.DISABLED, true, true, true, true));
        place(Blocks.OAK_LEAVES, 0.5);
        player.setShiftKeyDown(true);
        assertEquals(0, ticksHeld(30));
    }

    @Test
    void lilyPadsAzaleaAndBambooFollowTheFoliageSettings() {
        join(policy(SoftPlatformBehavior.NORMAL, true, false, true, false));
        place(Blocks.LILY_PAD, 0.5);
        assertEquals(20, ticksHeld(20), "a lily pad that is not soft is solid");
        place(Blocks.AZALEA, 2.5);
        assertEquals(0, ticksHeld(20), "passed through, no platform");
        place(Blocks.BAMBOO, 4.5);
        assertEquals(5, ticksHeld(20));
        client.disconnect();

        join(policy(SoftPlatformBehavior.NORMAL, true, true, false, true));
        place(Blocks.LILY_PAD, 0.5);
        assertEquals(5, ticksHeld(20));
        place(Blocks.AZALEA, 2.5);
        assertEquals(20, ticksHeld(20), "azalea players don't pass through is solid");
    }

    @Test
    void fallsAreCushionedOnlyWhenTheSettingSaysSo() {
        join(policy(SoftPlatformBehavior.NORMAL, true, true, true, true));
        place(Blocks.OAK_LEAVES, 0.5);
        player.setPos(0.5, 75, 0.5);
        ticksHeld(30);
        assertEquals(20, player.getHealth());
        client.disconnect();

        join(policy(SoftPlatformBehavior.NORMAL, false, true, true, true));
        place(Blocks.OAK_LEAVES, 0.5);
        player.setPos(0.5, 75, 0.5);
        ticksHeld(30);
        assertTrue(player.getHealth() < 20);
    }

    private SoftPlatformContact contactAfterStepping(double dx) {
        join(policy(SoftPlatformBehavior.NORMAL, true, true, true, true));
        server.overworld().setBlock(new BlockPos(1, 64, 0), Blocks.OAK_LEAVES.defaultBlockState(), 3);
        place(Blocks.OAK_LEAVES, 0.8);
        assertEquals(5, ticksHeld(5));
        player.setDeltaMovement(new Vec3(dx, 0, 0));
        run(2);
        client.disconnect();
        return ((SoftPlatformStateAccess) player).softFoliage$getSoftPlatformState().supportContact();
    }

    @Test
    void aUsedUpBlockHandsOnOnlyToTheNeighbourAheadOfTheMotion() {
        assertEquals(new SoftPlatformContact(1, 64, 0, SoftPlatformSupportType.LEAVES), contactAfterStepping(0.001));
        assertNull(contactAfterStepping(-0.001));
    }

    @Test
    void canopyWalkerBootsHoldWithoutEndWhileTheRuleIsOn() {
        join(policy(SoftPlatformBehavior.NORMAL, true, true, true, true));
        ItemStack boots = new ItemStack(new Item(new Item.Properties()));
        boots.enchant(player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(SoftFoliageEnchantments.CANOPY_WALKER), 1);
        player.setItemSlot(EquipmentSlot.FEET, boots);
        place(Blocks.OAK_LEAVES, 0.5);
        assertEquals(40, ticksHeld(40));
        server.getGameRules().set(SoftFoliageGameRules.CANOPY_WALKER, false, server);
        assertEquals(5, ticksHeld(40));
    }

    @Test
    void theRuleReachesModdedClientsAndIsDroppedOnDisconnect() {
        join(SoftFoliagePolicy.DEFAULTS);
        ServerPlayer remote = joinRemote(ClientPlayNetworking.getGlobalReceivers());
        assertTrue(CanopyWalkerRuleState.clientEnabled());
        server.getGameRules().set(SoftFoliageGameRules.CANOPY_WALKER, false, server);
        assertFalse(CanopyWalkerRuleState.clientEnabled());
        assertEquals(new CanopyWalkerRulePayload(false), remote.connection.received.get(remote.connection.received.size() - 1));
        client.disconnect();
        assertFalse(CanopyWalkerRuleState.clientEnabled());
    }

    @Test
    void aClientWithoutTheModIsDisconnectedAtJoin() {
        join(SoftFoliagePolicy.DEFAULTS);
        ServerPlayer vanilla = joinRemote(Set.of());
        assertEquals("Soft Foliage is required on both the server and client.", vanilla.connection.disconnectReason.getString());
        assertFalse(server.getPlayerList().getPlayers().contains(vanilla));
    }

    private String lastMessage(Player player) {
        return player.systemMessages.get(player.systemMessages.size() - 1).getString();
    }

    @Test
    void applyRequestsAreAppliedOrRefusedWithTheirOwnStatus() throws Exception {
        join(SoftFoliagePolicy.DEFAULTS);
        ServerPlayer other = joinRemote(ClientPlayNetworking.getGlobalReceivers());
        long revision = SoftFoliagePolicyManager.serverRevision();
        SoftFoliagePolicy edited = policy(SoftPlatformBehavior.CROUCH_ONLY, false, true, true, true);

        ClientPlayNetworking.send(new PolicyApplyRequestPayload(revision, edited));
        assertEquals(revision + 1, SoftFoliagePolicyManager.serverRevision());
        assertEquals(edited, SoftFoliagePolicyManager.current());
        assertTrue(Files.readString(CONFIG).contains("CROUCH_ONLY"));
        assertEquals("Soft Foliage settings applied by the server.", lastMessage(client.player));
        assertEquals(PolicySnapshotPayload.Status.SYNC, ((PolicySnapshotPayload) other.connection.received.get(other.connection.received.size() - 1)).status());

        ClientPlayNetworking.send(new PolicyApplyRequestPayload(revision, SoftFoliagePolicy.DEFAULTS));
        assertEquals("Soft Foliage settings changed while you were editing. Reopen the screen and try again.", lastMessage(client.player));
        ClientPlayNetworking.send(new PolicyApplyRequestPayload(revision + 1, new SoftFoliagePolicy(new SoftFoliagePolicy.SoftPlatforms(SoftPlatformBehavior.NORMAL, 0, 10, true), SoftFoliagePolicy.DEFAULTS.foliage())));
        assertEquals("The server rejected invalid Soft Foliage settings.", lastMessage(client.player));
        other.connection.handle(new PolicyApplyRequestPayload(revision + 1, SoftFoliagePolicy.DEFAULTS));
        assertEquals(PolicySnapshotPayload.Status.READ_ONLY, ((PolicySnapshotPayload) other.connection.received.get(other.connection.received.size() - 1)).status());

        Files.delete(CONFIG);
        Files.createDirectory(CONFIG);
        try {
            ClientPlayNetworking.send(new PolicyApplyRequestPayload(revision + 1, SoftFoliagePolicy.DEFAULTS));
            assertEquals("The server could not save Soft Foliage settings; nothing changed.", lastMessage(client.player));
        } finally {
            Files.delete(CONFIG);
        }
        assertEquals(revision + 1, SoftFoliagePolicyManager.serverRevision());
        assertEquals(edited, SoftFoliagePolicyManager.current());
        ClientPlayNetworking.send(new PolicyApplyRequestPayload(revision + 1, SoftFoliagePolicy.DEFAULTS));
    }

    private <T extends AbstractWidget> T widget(Class<T> type, String message) {
        return client.gui.screen().renderables.stream().filter(type::isInstance).map(type::cast)
                .filter(widget -> widget.getMessage().getString().equals(message)).findFirst().orElseThrow();
    }

    @Test
    void theConfigCommandOpensTheScreenWhoseApplySendsTheEdit() {
        join(SoftFoliagePolicy.DEFAULTS);
        long revision = SoftFoliagePolicyManager.serverRevision();
        client.getConnection().sendCommand("softfoliage config");
        assertInstanceOf(SoftFoliageConfigScreen.class, client.gui.screen());
        widget(EditBox.class, "Support ticks").setValue("");
        widget(AbstractWidget.class, "Apply").onPress();
        assertEquals("Tick counts must be whole numbers.", widget(StringWidget.class, "Tick counts must be whole numbers.").getMessage().getString());
        assertEquals(revision, SoftFoliagePolicyManager.serverRevision());

        widget(EditBox.class, "Support ticks").setValue("12");
        widget(AbstractWidget.class, "Apply").onPress();
        assertNull(client.gui.screen());
        assertEquals(12, SoftFoliagePolicyManager.current().softPlatforms().normalSupportTicks());

        server.owner = null;
        ClientPlayNetworking.send(new PolicyApplyRequestPayload(revision + 1, SoftFoliagePolicy.DEFAULTS));
        client.getConnection().sendCommand("softfoliage config");
        assertFalse(widget(EditBox.class, "Support ticks").active);
        assertTrue(client.gui.screen().renderables.stream().noneMatch(widget -> widget.getMessage().getString().equals("Apply")));
        server.owner = player.getUUID();
        ClientPlayNetworking.send(new PolicyApplyRequestPayload(revision + 1, SoftFoliagePolicy.DEFAULTS));
    }

    private List<AbstractWidget> settingsButtons() {
        return client.gui.screen().renderables.stream().filter(widget -> widget.getMessage().getString().equals("Soft Foliage Settings")).toList();
    }

    @Test
    void worldOptionsGetOneSettingsButtonInTheFreeSlot() {
        WorldOptionsScreen worldOptions = new WorldOptionsScreen();
        client.gui.setScreen(worldOptions);
        client.gui.setScreen(worldOptions);
        List<AbstractWidget> buttons = settingsButtons();
        assertEquals(1, buttons.size());
        assertEquals(List.of(218, 88, 150, 20), List.of(buttons.get(0).getX(), buttons.get(0).getY(), buttons.get(0).getWidth(), buttons.get(0).getHeight()));
        buttons.get(0).onPress();
        assertInstanceOf(SoftFoliageConfigScreen.class, client.gui.screen());
        widget(AbstractWidget.class, "Done").onPress();
        assertSame(worldOptions, client.gui.screen());
        assertEquals(1, settingsButtons().size());
    }

    @Test
    void theLocalPlayerIsSlowedInsideFoliageTheyPassThrough() {
        join(SoftFoliagePolicy.DEFAULTS);
        server.overworld().setBlock(new BlockPos(0, 64, 0), Blocks.OAK_LEAVES.defaultBlockState(), 3);
        client.player.setPos(0.5, 64.5, 0.5);
        client.player.setDeltaMovement(new Vec3(0.1, 0, 0));
        client.tick();
        assertEquals(0.08, client.player.getDeltaMovement().x, 1.0E-9);
        client.player.setPos(5.5, 64.5, 0.5);
        client.tick();
        assertEquals(0.08, client.player.getDeltaMovement().x, 1.0E-9);
    }
}
