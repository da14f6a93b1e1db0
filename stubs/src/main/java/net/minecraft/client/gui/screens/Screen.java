// Game stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class Screen {
  private final List<Button> widgets = new ArrayList<>();
  protected final Component title;
  protected Font font;
  public int width, height;
  protected Screen(Component title) { this.title = title; }
  protected void init() {}
  public List<Button> children() { return widgets; }
  public void onClose() { Minecraft.getInstance().setScreen(null); }
  public final void init(Minecraft minecraft, int width, int height) { this.width = width; this.height = height; font = minecraft.font; rebuildWidgets(); }
  protected void rebuildWidgets() { widgets.clear(); init(); }
  protected Button addRenderableWidget(Button button) { widgets.add(button); return button; }
  public void render(GuiGraphics graphics, int mouseX, int mouseY, float tick) { widgets.forEach(Button::render); }
  /**
   * Only Escape is handled here, whereas the game's screens also move focus with Tab and the arrow
   * keys and ask shouldCloseOnEsc first.
   */
  public boolean keyPressed(KeyEvent event) {
    if (event.key() == 256) onClose();
    return event.key() == 256;
  }
}
