// Game stand-in.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ClientLevel {
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  public final List<Entity> entities = new ArrayList<>();
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
  /**
   * Counts any height from -64 to 319 as loaded, where the game asks whether the chunk itself is
   * loaded.
   */
  public boolean hasChunkAt(BlockPos pos) { return pos.y() >= -64 && pos.y() < 320; }
  public List<AbstractClientPlayer> players() { return getEntitiesOfClass(AbstractClientPlayer.class, null, player -> true); }
  public void tick() { entities.forEach(Entity::tick); entities.removeIf(entity -> !entity.isAlive()); }

  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
    return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> (box == null || entity.getBoundingBox().intersects(box)) && filter.test(entity)).toList();
  }
}
