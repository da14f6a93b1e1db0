// Game stand-in.
package net.minecraft.world.phys;

public record AABB(Vec3 min, Vec3 max) {
  public AABB inflate(double value) { return new AABB(min.add(-value, -value, -value), max.add(value, value, value)); }
  public boolean intersects(AABB other) {
    return min.x < other.max.x && max.x > other.min.x && min.y < other.max.y && max.y > other.min.y && min.z < other.max.z && max.z > other.min.z;
  }
  public double distanceToSqr(Vec3 point) {
    return point.distanceToSqr(new Vec3(Math.clamp(point.x, min.x, max.x), Math.clamp(point.y, min.y, max.y), Math.clamp(point.z, min.z, max.z)));
  }
}
