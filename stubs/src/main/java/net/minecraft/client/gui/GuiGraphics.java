// Game stand-in: draws by printing what it draws and where.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
  public int guiWidth() { return 480; }
  public int guiHeight() { return 270; }
  public void fill(int x1, int y1, int x2, int y2, int color) { System.out.printf("  fill %d %d %d %d %08X%n", x1, y1, x2, y2, color); }
  public void renderOutline(int x, int y, int width, int height, int color) { System.out.printf("  outline %d %d %d %d %08X%n", x, y, width, height, color); }
  public void drawString(Font font, String text, int x, int y, int color) { System.out.printf("  text %d %d %s%n", x, y, text); }
  /**
   * Centers at 3 pixels per character, where the game measures the text with the font.
   */
  public void drawCenteredString(Font font, String text, int x, int y, int color) { drawString(font, text, x - text.length() * 3, y, color); }
  public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }
}
