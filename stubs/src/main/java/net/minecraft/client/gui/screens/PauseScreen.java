// Game stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
  private final boolean showPauseMenu;
  public PauseScreen(boolean showPauseMenu) { super(Component.literal("Game Menu")); this.showPauseMenu = showPauseMenu; }
  public boolean showsPauseMenu() { return showPauseMenu; }
  @Override
  protected void init() {
    // Holds only a Key Binds button at fixed coordinates; the game's pause menu has many more.
    if (showPauseMenu) addRenderableWidget(Button.builder(Component.literal("Key Binds..."), button -> Minecraft.getInstance().setScreen(new KeyBindsScreen(this))).bounds(138, 115, 204, 20).build());
  }
}
