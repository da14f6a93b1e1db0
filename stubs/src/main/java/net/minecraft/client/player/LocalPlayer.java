// Game stand-in.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
  public final ClientInput input = new ClientInput();
  public static class ClientInput {
    public boolean forward;
    public boolean hasForwardImpulse() { return forward; }
  }
  public LocalPlayer(String name) { super(name); }
  public void displayClientMessage(Component message, boolean actionBar) { System.out.println("  action bar: " + message.getString()); }

  // Sprinting stops without forward movement, or without food unless the player may fly
  @Override
  public void tick() {
    super.tick();
    if (!input.hasForwardImpulse() || getFoodData().getFoodLevel() <= 6 && !getAbilities().mayfly) setSprinting(false);
  }
}
