// Game stand-in.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int x, int y, int z) {
  public BlockPos offset(int x, int y, int z) { return new BlockPos(this.x + x, this.y + y, this.z + z); }
  public BlockPos above() { return offset(0, 1, 0); }
  public BlockPos immutable() { return this; }
  /**
   * Gives new positions, where the game yields one reused mutable position.
   */
  public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
    List<BlockPos> all = new ArrayList<>();
    for (int x = from.x; x <= to.x; x++) for (int y = from.y; y <= to.y; y++) for (int z = from.z; z <= to.z; z++) all.add(new BlockPos(x, y, z));
    return all;
  }
}
