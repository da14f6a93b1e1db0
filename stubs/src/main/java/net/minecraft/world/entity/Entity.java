// Game stand-in: an entity 1.8 blocks high.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.*;

public class Entity {
  private final String name;
  private Vec3 position = new Vec3(0, 0, 0);
  private boolean sprinting;
  public float yaw, pitch;
  public boolean horizontalCollision;
  public Entity(String name) { this.name = name; }
  public Component getName() { return Component.literal(name); }
  /**
   * Derived from the name, so equal names share a UUID; the game assigns a random one.
   */
  public UUID getUUID() { return UUID.nameUUIDFromBytes(name.getBytes()); }
  public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
  public float getBbHeight() { return 1.8F; }
  public Vec3 position() { return position; }
  public Vec3 getEyePosition() { return position.add(0, 1.62, 0); }
  public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
  /**
   * Always true here; in the game an entity is alive until removed.
   */
  public boolean isAlive() { return true; }
  public boolean isSpectator() { return false; }
  public boolean isInvulnerable() { return false; }
  public boolean isAlliedTo(Entity other) { return false; }
  public boolean isShiftKeyDown() { return false; }
  public boolean isSprinting() { return sprinting; }
  public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
  public void tick() {}
  public BlockPos blockPosition() { return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z)); }
  public AABB getBoundingBox() { return new AABB(position.add(-0.3, 0, -0.3), position.add(0.3, 1.8, 0.3)); }
}
