// Game stand-in.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
  private final List<ServerPlayer> players = new ArrayList<>();
  public void placeNewPlayer(ServerPlayer player) { players.add(player); }
  public ServerPlayer getPlayer(UUID id) { return players.stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null); }

  // Saves the player as it is
  public void remove(ServerPlayer player) {
    // Only prints the abilities, where the game writes the player's data to disk.
    System.out.printf("  server saves %s: mayfly %b, flying %b%n", player.getName().getString(), player.getAbilities().mayfly, player.getAbilities().flying);
    players.remove(player);
  }
}
