// Game stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
  public void attack(Player player, Entity target) {
    // The game sends the attack to the server; this stub deals 5 times the attack strength here.
    LivingEntity living = (LivingEntity) target;
    living.hurt(5 * player.getAttackStrengthScale(0.5F));
    System.out.printf("  attack %s: health %.1f%n", target.getName().getString(), living.getHealth());
    player.resetAttackStrengthTicker();
  }

  public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, Player player) {
    System.out.printf("  inventory click: slot %d, button %d, %s%n", slotId, button, type);
    Inventory inventory = player.getInventory();
    int slot = slotId % 36;
    var held = inventory.offhand;
    inventory.offhand = inventory.getItem(slot);
    inventory.setItem(slot, held);
  }
}
