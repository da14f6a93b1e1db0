// Game stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.input.KeyEvent;

public class KeyboardHandler {
  public void keyPress(long window, int action, KeyEvent event) {
    Minecraft minecraft = Minecraft.getInstance();
    // Only presses (action 1) do anything here, whereas the game also passes releases and repeats
    // on to the open screen and key mappings.
    if (action != 1) return;
    if (minecraft.screen != null) {
      System.out.println("  " + minecraft.screen.getClass().getSimpleName() + " gets key " + event.key());
      minecraft.screen.keyPressed(event);
    } else if (event.key() == 256) minecraft.setScreen(new PauseScreen(true));
  }
}
