// Game stand-in.
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
  private static final Minecraft instance = new Minecraft();
  public final File gameDirectory = new File(System.getProperty("game.dir", "run"));
  public final Options options = new Options();
  public final Font font = new Font();
  public final Gui gui = new Gui();
  public final GameRenderer gameRenderer = new GameRenderer();
  public final KeyboardHandler keyboardHandler = new KeyboardHandler();
  public LocalPlayer player;
  public ClientLevel level;
  public MultiPlayerGameMode gameMode;
  public IntegratedServer server;
  public Screen screen;
  public HitResult hitResult;
  public record Window(long handle) {}
  public static class Options {
    private final OptionInstance<Double> gamma = new OptionInstance<>(0.5);
    public boolean hideGui;
    public OptionInstance<Double> gamma() { return gamma; }
  }
  public static Minecraft getInstance() { return instance; }
  public Window getWindow() { return new Window(1); }
  public boolean isWindowActive() { return true; }
  public IntegratedServer getSingleplayerServer() { return server; }
  /**
   * Screens always get a fixed 480×270 size, and the old screen gets no removed() call, unlike the
   * game, which sizes screens to the window.
   */
  public void setScreen(Screen screen) { if ((this.screen = screen) != null) screen.init(this, 480, 270); }
  public void tick() { if (level != null) level.tick(); }
}
