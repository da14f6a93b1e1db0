// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;

public class LivingEntity extends Entity {
  private float health;
  public boolean usingItem;
  public LivingEntity(String name, float health) { super(name); this.health = health; }
  public float getHealth() { return health; }
  public void hurt(float damage) { health = Math.max(0, health - damage); }
  public boolean isAlive() { return health > 0; }
  public boolean isUsingItem() { return usingItem; }
  /**
   * Always true; the game checks for blocks between the eyes.
   */
  public boolean hasLineOfSight(Entity other) { return true; }
  public void swing(InteractionHand hand) { System.out.println("  " + getName().getString() + " swings " + hand); }
}
