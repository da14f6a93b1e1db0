// Game stand-in: a button, which is its own builder here.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
  public interface OnPress { void onPress(Button button); }
  private final OnPress press;
  private Component message;
  private int x, y, width, height;
  public boolean active = true;
  private Button(Component message, OnPress press) { this.message = message; this.press = press; }
  public static Button builder(Component message, OnPress press) { return new Button(message, press); }
  public Button build() { return this; }
  public void setMessage(Component message) { this.message = message; }
  public void onPress() { press.onPress(this); }
  public Button bounds(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
  /**
   * Checks bounds only; the game's check also needs the widget to be active and visible.
   */
  public boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
  public void render() { System.out.printf("  button %d %d %d %d [%s]%s%n", x, y, width, height, message.getString(), active ? "" : " inactive"); }
}
