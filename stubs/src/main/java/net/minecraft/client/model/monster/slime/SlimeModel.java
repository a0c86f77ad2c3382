// Stand-in for Minecraft.
package net.minecraft.client.model.monster.slime;
import net.minecraft.client.model.Model;

public class SlimeModel extends Model { public SlimeModel(String layer) { super(layer); } }
