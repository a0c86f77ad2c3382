// Edits the settings: a control for each policy field, read-only for a player who may not edit them.
package kmv.softfoliage.client;

import java.util.List;

import kmv.softfoliage.network.PolicyApplyRequestPayload;
import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SoftFoliageConfigScreen extends Screen {
	private static final int WIDTH = 200;
	private static final int ROW = 24;

	private final Screen parent;
	// The policy and revision the edit starts from; Apply sends that revision so the server can spot a stale edit.
	private final SoftFoliagePolicy opened = SoftFoliagePolicyManager.current();
	private final long openedRevision = SoftFoliagePolicyManager.revision();
	private final boolean editable = SoftFoliagePolicyManager.editable();
	private CycleButton<SoftFoliagePolicy.SoftPlatformBehavior> behavior;
	private EditBox normalSupportTicks;
	private EditBox resetDelayTicks;
	private CycleButton<Boolean> cushionsFalls;
	private CycleButton<Boolean> lilyPadsAreSoft;
	private CycleButton<Boolean> playersPassThroughAzalea;
	private CycleButton<Boolean> azaleaSoftPlatforms;
	private CycleButton<Boolean> playersPassThroughBamboo;
	private CycleButton<Boolean> bambooSoftPlatforms;
	private StringWidget status;

	public SoftFoliageConfigScreen() {
		this(null);
	}

	public SoftFoliageConfigScreen(Screen parent) {
		super(Component.literal("Soft Foliage Settings"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		int x = this.width / 2 - WIDTH / 2;
		int y = 10;
		behavior = addRenderableWidget(CycleButton.builder(opened.softPlatforms().behavior())
			.withValues(List.of(SoftFoliagePolicy.SoftPlatformBehavior.values()))
			.create(x, y, WIDTH, 20, Component.literal("Soft platforms")));
		normalSupportTicks = number(x, y += ROW, "Support ticks", opened.softPlatforms().normalSupportTicks());
		resetDelayTicks = number(x, y += ROW, "Reset delay ticks", opened.softPlatforms().resetDelayTicks());
		cushionsFalls = toggle(x, y += ROW, "Cushions falls", opened.softPlatforms().cushionsFalls());
		lilyPadsAreSoft = toggle(x, y += ROW, "Lily pads are soft", opened.foliage().lilyPadsAreSoft());
		playersPassThroughAzalea = toggle(x, y += ROW, "Pass through azalea", opened.foliage().playersPassThroughAzalea());
		azaleaSoftPlatforms = toggle(x, y += ROW, "Azalea soft platforms", opened.foliage().azaleaSoftPlatforms());
		playersPassThroughBamboo = toggle(x, y += ROW, "Pass through bamboo", opened.foliage().playersPassThroughBamboo());
		bambooSoftPlatforms = toggle(x, y += ROW, "Bamboo soft platforms", opened.foliage().bambooSoftPlatforms());
		status = addRenderableWidget(new StringWidget(x, y += ROW, WIDTH, 20,
			Component.literal(editable ? "" : "You do not have permission to edit Soft Foliage settings.")));
		if (!editable) {
			for (AbstractWidget widget : this.renderables) {
				widget.active = false;
			}
		} else {
			addRenderableWidget(Button.builder(Component.literal("Apply"), button -> apply()).bounds(x, y += ROW, WIDTH / 2 - 2, 20).build());
		}
		addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose()).bounds(x + WIDTH / 2 + 2, y, WIDTH / 2 - 2, 20).build());
	}

	@Override
	public void onClose() {
		this.minecraft.gui.setScreen(parent);
	}

	private EditBox number(int x, int y, String label, int value) {
		EditBox box = addRenderableWidget(new EditBox(x, y, WIDTH, 20, Component.literal(label)));
		box.setValue(String.valueOf(value));
		return box;
	}

	private CycleButton<Boolean> toggle(int x, int y, String label, boolean value) {
		return addRenderableWidget(CycleButton.onOffBuilder(value).create(x, y, WIDTH, 20, Component.literal(label)));
	}

	/**
	 * A tick count that is not a whole number, or a policy that is not valid, is refused here and
	 * nothing is sent. On a server the request goes to it; in a world not yet started the policy
	 * is applied here.
	 */
	private void apply() {
		SoftFoliagePolicy policy;
		try {
			policy = new SoftFoliagePolicy(
				new SoftFoliagePolicy.SoftPlatforms(
					behavior.getValue(),
					Integer.parseInt(normalSupportTicks.getValue().trim()),
					Integer.parseInt(resetDelayTicks.getValue().trim()),
					cushionsFalls.getValue()
				),
				new SoftFoliagePolicy.Foliage(
					lilyPadsAreSoft.getValue(),
					playersPassThroughAzalea.getValue(),
					azaleaSoftPlatforms.getValue(),
					playersPassThroughBamboo.getValue(),
					bambooSoftPlatforms.getValue()
				)
			);
		} catch (NumberFormatException e) {
			status.setMessage(Component.literal("Tick counts must be whole numbers."));
			return;
		}
		if (!policy.isValid()) {
			status.setMessage(Component.literal("Support ticks must be at least 1 and the reset delay at least 0."));
			return;
		}
		if (this.minecraft.getConnection() != null) {
			ClientPlayNetworking.send(new PolicyApplyRequestPayload(openedRevision, policy));
		} else if (SoftFoliagePolicyManager.applyServer(openedRevision, policy) != SoftFoliagePolicyManager.ApplyResult.APPLIED) {
			status.setMessage(Component.literal("Soft Foliage settings could not be applied."));
			return;
		}
		onClose();
	}
}
