// Game stand-in.
package net.minecraft.client.server;

import net.minecraft.server.players.PlayerList;

public class IntegratedServer {
  private final PlayerList playerList = new PlayerList();
  public PlayerList getPlayerList() { return playerList; }
}
