// Game stand-in.
package net.minecraft.world.item;

public class Items {
  public static final Item AIR = new Item("air"), TOTEM_OF_UNDYING = new Item("totem_of_undying");
}
