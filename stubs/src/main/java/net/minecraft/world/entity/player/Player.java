// Game stand-in: a player, whose attack strength recovers over ten ticks.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
  private final Abilities abilities = new Abilities();
  private final FoodData foodData = new FoodData();
  private final Inventory inventory = new Inventory();
  private int attackStrengthTicker = 10;
  public final InventoryMenu inventoryMenu = new InventoryMenu();
  public static class InventoryMenu { public final int containerId = 0; }
  public static class FoodData {
    private int foodLevel = 20;
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
  }
  public Player(String name) { super(name, 20); }
  public Abilities getAbilities() { return abilities; }
  public FoodData getFoodData() { return foodData; }
  public Inventory getInventory() { return inventory; }
  public ItemStack getOffhandItem() { return inventory.offhand; }
  public double entityInteractionRange() { return 3; }
  /**
   * Recovers over a fixed ten ticks, where the game's delay comes from the held item's attack
   * speed.
   */
  public float getAttackStrengthScale(float partialTick) { return Math.clamp((attackStrengthTicker + partialTick) / 10, 0, 1); }
  public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }
  @Override
  public void tick() { attackStrengthTicker++; }
}
