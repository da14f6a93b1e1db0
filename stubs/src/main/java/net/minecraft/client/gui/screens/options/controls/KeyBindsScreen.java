// Game stand-in.
package net.minecraft.client.gui.screens.options.controls;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class KeyBindsScreen extends Screen {
  /**
   * The parent is dropped, unlike the game's, which keeps it.
   */
  public KeyBindsScreen(Screen parent) { super(Component.literal("Key Binds")); }
  @Override
  protected void init() { addContents(); }
  protected void addContents() {}
}
