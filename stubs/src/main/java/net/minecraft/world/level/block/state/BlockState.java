// Game stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;

public record BlockState(Block block) {
  public boolean is(Block block) { return this.block == block; }
  /**
   * Matches only the tag's one block.
   */
  public boolean is(TagKey<Block> tag) { return tag.member() == block; }
  public boolean isAir() { return block == Blocks.AIR; }
}
