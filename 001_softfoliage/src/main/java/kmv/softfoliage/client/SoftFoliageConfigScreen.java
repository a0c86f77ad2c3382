/*
 * Builds an edit screen from the policy and revision that are current when it is constructed, and
 * on Apply reads every widget back into a new policy. The six on/off toggles share one list, and
 * the order init adds them in fixes which policy field each index feeds in apply. A valid edit
 * goes to the server as a request, or straight to the manager when there is no connection; either
 * way the screen then returns to its parent.
 */
package kmv.softfoliage.client;

import java.util.ArrayList;
import java.util.List;

import kmv.softfoliage.network.PolicyApplyRequestPayload;
import kmv.softfoliage.policy.SoftFoliagePolicy;
import kmv.softfoliage.policy.SoftFoliagePolicyManager;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// A control for each policy field; a player who may not edit gets them all inactive and no Apply.
public class SoftFoliageConfigScreen extends Screen {
	/**
	 * Shown again on close; it is null when the no-argument constructor is used.
	 */
	private final Screen parent;
	// Apply sends the revision the edit started from, so the server can spot a stale edit.
	private final SoftFoliagePolicy opened = SoftFoliagePolicyManager.current();
	private final long openedRevision = SoftFoliagePolicyManager.revision();
	private CycleButton<SoftFoliagePolicy.SoftPlatformBehavior> behavior;
	private EditBox normalSupportTicks;
	private EditBox resetDelayTicks;
	private final List<CycleButton<Boolean>> toggles = new ArrayList<>();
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
		// Centres the 200-wide column: on a 400-wide screen x is 100.
		int x = this.width / 2 - 100;
		behavior = addRenderableWidget(CycleButton.builder(opened.softPlatforms().behavior())
			.withValues(List.of(SoftFoliagePolicy.SoftPlatformBehavior.values()))
			.create(x, 10, 200, 20, Component.literal("Soft platforms")));
		normalSupportTicks = number(x, 34, "Support ticks", opened.softPlatforms().normalSupportTicks());
		resetDelayTicks = number(x, 58, "Reset delay ticks", opened.softPlatforms().resetDelayTicks());
		// init can run again on the same screen, so old buttons are dropped first; leftover
		// entries would shift the indexes apply reads.
		toggles.clear();
		toggle(x, "Cushions falls", opened.softPlatforms().cushionsFalls());
		toggle(x, "Lily pads are soft", opened.foliage().lilyPadsAreSoft());
		toggle(x, "Pass through azalea", opened.foliage().playersPassThroughAzalea());
		toggle(x, "Azalea soft platforms", opened.foliage().azaleaSoftPlatforms());
		toggle(x, "Pass through bamboo", opened.foliage().playersPassThroughBamboo());
		toggle(x, "Bamboo soft platforms", opened.foliage().bambooSoftPlatforms());
		if (SoftFoliagePolicyManager.editable()) {
			addRenderableWidget(Button.builder(Component.literal("Apply"), button -> apply()).bounds(x, 250, 98, 20).build());
		} else {
			// Disables everything added so far; the status line and Done are added after this, so
			// Done still works.
			this.renderables.forEach(widget -> widget.active = false);
		}
		status = addRenderableWidget(new StringWidget(x, 226, 200, 20, Component.literal("")));
		// Apply and Done split one row, 98 pixels each with a 4-pixel gap.
		addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose()).bounds(x + 102, 250, 98, 20).build());
	}

	@Override
	public void onClose() {
		this.minecraft.gui.setScreen(parent);
	}

	private EditBox number(int x, int y, String label, int value) {
		EditBox box = addRenderableWidget(new EditBox(x, y, 200, 20, Component.literal(label)));
		box.setValue(String.valueOf(value));
		return box;
	}

	private void toggle(int x, String label, boolean value) {
		// Stacks the toggles 24 pixels apart from y 82, so the sixth sits at 82 + 5 × 24 = 202,
		// above the status line at 226.
		toggles.add(addRenderableWidget(CycleButton.onOffBuilder(value).create(x, 82 + toggles.size() * 24, 200, 20, Component.literal(label))));
	}

	// A bad tick count or policy is refused and nothing is sent; with no connection (World Options) it is applied here.
	private void apply() {
		SoftFoliagePolicy policy;
		// parseInt throws on text such as "x" or an empty box; trim lets " 12 " through.
		try {
			// The indexes here must match the toggle calls in init: 0 is cushions falls, and 1 to
			// 5 are the foliage fields in their order.
			policy = new SoftFoliagePolicy(
				new SoftFoliagePolicy.SoftPlatforms(behavior.getValue(), Integer.parseInt(normalSupportTicks.getValue().trim()), Integer.parseInt(resetDelayTicks.getValue().trim()), toggles.get(0).getValue()),
				new SoftFoliagePolicy.Foliage(toggles.get(1).getValue(), toggles.get(2).getValue(), toggles.get(3).getValue(), toggles.get(4).getValue(), toggles.get(5).getValue())
			);
		} catch (NumberFormatException e) {
			status.setMessage(Component.literal("Tick counts must be whole numbers."));
			return;
		}
		// Catches values that parse but are out of range, such as 0 support ticks or a negative
		// delay.
		if (!policy.isValid()) {
			status.setMessage(Component.literal("Support ticks must be at least 1 and the reset delay at least 0."));
		} else {
			if (this.minecraft.getConnection() != null) {
				ClientPlayNetworking.send(new PolicyApplyRequestPayload(openedRevision, policy));
			} else {
				SoftFoliagePolicyManager.applyServer(openedRevision, policy);
			}
			// The screen closes only after a valid policy has gone out; on an error it stays open
			// so the status line can show why.
			onClose();
		}
	}
}
