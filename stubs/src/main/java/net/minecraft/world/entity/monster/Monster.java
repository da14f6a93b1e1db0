// Game stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;

public class Monster extends Mob implements Enemy {
  public Monster(String name) { super(name, 20); }
}
