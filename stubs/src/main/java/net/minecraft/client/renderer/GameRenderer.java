// Game stand-in: no rendering, but the field of view and a perspective from the player's eyes.
package net.minecraft.client.renderer;

import net.minecraft.client.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

public class GameRenderer {
  public float getFov(Camera camera, float partialTick, boolean changingFov) { return 70.0F; }

  // x and y from -1 to 1 on screen, z from 0 to 1 in front of the eyes, 2 behind them
  public Vec3 projectPointToScreen(Vec3 point) {
    LocalPlayer player = Minecraft.getInstance().player;
    double yaw = Math.toRadians(player.yaw), pitch = Math.toRadians(player.pitch);
    Vec3 relative = point.subtract(player.getEyePosition());
    double x = -relative.x * Math.cos(yaw) - relative.z * Math.sin(yaw);
    double ahead = relative.z * Math.cos(yaw) - relative.x * Math.sin(yaw);
    double y = relative.y * Math.cos(pitch) + ahead * Math.sin(pitch);
    double depth = ahead * Math.cos(pitch) - relative.y * Math.sin(pitch);
    double scale = 1 / Math.tan(Math.toRadians(getFov(null, 1.0F, true)) / 2) / depth;
    return depth < 0.05 ? new Vec3(0, 0, 2) : new Vec3(x * scale * 270 / 480, y * scale, 1 - 0.05 / depth);
  }
}
