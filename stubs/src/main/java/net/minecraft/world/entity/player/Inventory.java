// Game stand-in: 36 inventory slots, 0-8 the hotbar, and the off hand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
  public static final int INVENTORY_SIZE = 36;
  private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.EMPTY));
  public ItemStack offhand = ItemStack.EMPTY;
  public ItemStack getItem(int slot) { return items.get(slot); }
  public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
  /**
   * Takes the first empty slot without merging, and throws when full where the game returns false.
   */
  public void add(ItemStack stack) { items.set(items.indexOf(ItemStack.EMPTY), stack); }
}
