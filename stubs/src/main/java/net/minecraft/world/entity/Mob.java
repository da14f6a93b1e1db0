// Game stand-in.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
  public Mob(String name, float health) { super(name, health); }
}
