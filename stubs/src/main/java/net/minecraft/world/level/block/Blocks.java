// Game stand-in.
package net.minecraft.world.level.block;

public class Blocks {
  public static final Block AIR = new Block(), WATER = new Block(), LAVA = new Block(), COAL_ORE = new Block(), IRON_ORE = new Block(),
      COPPER_ORE = new Block(), GOLD_ORE = new Block(), REDSTONE_ORE = new Block(), LAPIS_ORE = new Block(), EMERALD_ORE = new Block(),
      DIAMOND_ORE = new Block(), ANCIENT_DEBRIS = new Block();
}
