// Game stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class Gui {
  /**
   * Draws nothing, where the game draws the HUD.
   */
  public void render(GuiGraphics graphics, DeltaTracker tracker) {}
}
