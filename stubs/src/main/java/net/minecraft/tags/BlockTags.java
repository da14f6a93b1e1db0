// Game stand-in.
package net.minecraft.tags;

import static net.minecraft.world.level.block.Blocks.*;

import net.minecraft.world.level.block.Block;

public class BlockTags {
  /**
   * Each tag holds one block; the game's ore tags also hold deepslate ores.
   */
  public static final TagKey<Block> COAL_ORES = new TagKey<>(COAL_ORE), IRON_ORES = new TagKey<>(IRON_ORE), COPPER_ORES = new TagKey<>(COPPER_ORE),
      GOLD_ORES = new TagKey<>(GOLD_ORE), REDSTONE_ORES = new TagKey<>(REDSTONE_ORE), LAPIS_ORES = new TagKey<>(LAPIS_ORE),
      EMERALD_ORES = new TagKey<>(EMERALD_ORE), DIAMOND_ORES = new TagKey<>(DIAMOND_ORE);
}
