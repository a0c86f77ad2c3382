// Stand-in for Minecraft's zombie.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity { public Zombie(Level level) { super(EntityType.ZOMBIE, level); } }
