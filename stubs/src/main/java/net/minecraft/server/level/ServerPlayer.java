// Game stand-in.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
  private final Player client;
  public ServerPlayer(Player client) { super(client.getName().getString()); this.client = client; }

  // Sends the abilities to the client's player
  public void onUpdateAbilities() {
    client.getAbilities().mayfly = getAbilities().mayfly;
    client.getAbilities().flying = getAbilities().flying;
  }
}
