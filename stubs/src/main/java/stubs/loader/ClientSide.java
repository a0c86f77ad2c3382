// Stand-in for Fabric Loader's side detection: the game is a client, so the "client" mixin lists apply.
package stubs.loader;

import java.util.Collection;

import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;

public final class ClientSide extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
	@Override public void init() {}
	@Override public String getSideName() { return "CLIENT"; }
	@Override public Collection<IContainerHandle> getMixinContainers() { return null; }
}
