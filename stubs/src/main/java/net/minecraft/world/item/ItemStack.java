// Game stand-in.
package net.minecraft.world.item;

public record ItemStack(Item item, int getCount) {
  public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
  public boolean is(Item item) { return this.item == item; }
}
