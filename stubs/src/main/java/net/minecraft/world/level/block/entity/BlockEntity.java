// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
	protected final BlockPos worldPosition;

	protected BlockEntity(BlockPos pos) { worldPosition = pos; }
	public void setChanged() {}
	public void tick(ServerLevel level) {}
	protected void loadAdditional(ValueInput input) {}
	protected void saveAdditional(ValueOutput output) {}
	public Map<String, Integer> save() { Map<String, Integer> tag = new HashMap<>(); saveAdditional(tag::put); return tag; }
	public void load(Map<String, Integer> tag) { loadAdditional(tag::getOrDefault); }
}
