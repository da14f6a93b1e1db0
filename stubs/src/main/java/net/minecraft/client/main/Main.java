// Stand-in of the game's start: runs commands, one per line, and prints what the game shows.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class Main {
  private static final Minecraft minecraft = Minecraft.getInstance();

  /**
   * Unlike the game's launcher, which parses launch options and opens a window, this reads one
   * command per line from the file in args[0], or from standard input, and echoes each one as ">
   * line".
   */
  public static void main(String[] args) throws IOException {
    BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      System.out.println("> " + line);
      try {
        if (!line.isBlank()) run(line.trim().split("\\s+"));
      } catch (RuntimeException | ReflectiveOperationException exception) {
        // A failing command prints "error:" and the run goes on, so the exit code stays 0 unless
        // an IOException escapes.
        System.out.println("  error: " + exception);
      }
    }
  }

  private static void run(String[] words) throws IOException, ReflectiveOperationException {
    double[] n = new double[words.length];
    for (int i = 1; i < n.length; i++) n[i] = words[i].matches("-?[0-9.]+") ? Double.parseDouble(words[i]) : 0;
    LocalPlayer player = minecraft.player;
    ClientLevel level = minecraft.level;
    switch (words[0]) {
      case "join" -> {
        leave();
        minecraft.level = new ClientLevel();
        minecraft.gameMode = new MultiPlayerGameMode();
        minecraft.player = new LocalPlayer("Steve");
        minecraft.player.setPos(0, 64, 0);
        minecraft.level.entities.add(minecraft.player);
        if (words[1].equals("singleplayer")) {
          minecraft.server = new IntegratedServer();
          minecraft.server.getPlayerList().placeNewPlayer(new ServerPlayer(minecraft.player));
        }
        minecraft.tick();
      }
      case "leave" -> leave();
      case "block", "fill" -> {
        Block block = (Block) Blocks.class.getField(words[words.length - 1].toUpperCase()).get(null);
        BlockPos.betweenClosed(pos(n, 1), pos(n, n.length > 5 ? 4 : 1)).forEach(pos -> level.setBlock(pos, block.defaultBlockState()));
      }
      case "spawn" -> {
        LivingEntity entity = words[1].equals("monster") ? new Monster(words[2])
            : words[1].equals("animal") ? new Animal(words[2]) : new AbstractClientPlayer(words[2]);
        entity.setPos(n[3], n[4], n[5]);
        level.entities.add(entity);
      }
      case "pos" -> player.setPos(n[1], n[2], n[3]);
      case "look" -> {
        player.yaw = (float) n[1];
        player.pitch = (float) n[2];
      }
      case "aim" -> minecraft.hitResult = words[1].equals("entity") ? new EntityHitResult(level.entities.stream()
          .filter(entity -> entity.getName().getString().equals(words[2])).findFirst().orElseThrow())
          : new HitResult(words[1].equals("block") ? HitResult.Type.BLOCK : HitResult.Type.MISS);
      case "forward" -> player.input.forward = words[1].equals("on");
      case "use" -> player.usingItem = words[1].equals("on");
      case "food" -> player.getFoodData().setFoodLevel((int) n[1]);
      case "land" -> player.getAbilities().flying = false;
      case "give" -> player.getInventory().add(new ItemStack((Item) Items.class.getField(words[1].toUpperCase()).get(null), 1));
      case "key" -> {
        // Each key command sends a press and then a release.
        for (int action = 1; action >= 0; action--) minecraft.keyboardHandler.keyPress(minecraft.getWindow().handle(), action, new KeyEvent(key(words[1])));
      }
      case "click" -> minecraft.screen.children().stream().filter(button -> button.active && button.isMouseOver(n[1], n[2]))
          .findFirst().orElseThrow().onPress();
      case "tick" -> {
        for (int i = (int) n[1]; i > 0; i--) minecraft.tick();
      }
      case "frame" -> {
        minecraft.gui.render(new GuiGraphics(), new DeltaTracker());
        if (minecraft.screen != null) minecraft.screen.render(new GuiGraphics(), 0, 0, 0);
        System.out.println("  fov " + minecraft.gameRenderer.getFov(new Camera(), 1, true));
      }
      case "state" -> {
        if (player != null) {
          System.out.printf("  %s at %s, sprinting %b, mayfly %b, flying %b, off hand %s%n", player.getName().getString(), player.blockPosition(),
              player.isSprinting(), player.getAbilities().mayfly, player.getAbilities().flying, player.getOffhandItem().item().name());
          level.getEntitiesOfClass(LivingEntity.class, null, entity -> entity != player)
              .forEach(entity -> System.out.printf("  %s health %.1f%n", entity.getName().getString(), entity.getHealth()));
        }
        File keys = new File(minecraft.gameDirectory, "config/pydex/keys.ini");
        System.out.println("  gamma " + minecraft.options.gamma().get() + ", screen " + (minecraft.screen == null ? "none" : minecraft.screen.getClass().getSimpleName())
            + "\n  keys.ini: " + (keys.isFile() ? String.join(" ", Files.readAllLines(keys.toPath())) : "none"));
      }
      default -> throw new IllegalArgumentException("unknown command");
    }
  }

  private static void leave() {
    if (minecraft.server != null) minecraft.server.getPlayerList().remove(minecraft.server.getPlayerList().getPlayer(minecraft.player.getUUID()));
    minecraft.server = null;
    minecraft.player = null;
    minecraft.level = null;
    minecraft.hitResult = null;
  }

  private static BlockPos pos(double[] n, int from) { return new BlockPos((int) n[from], (int) n[from + 1], (int) n[from + 2]); }

  // GLFW's key codes, by the names that the README lists
  private static int key(String name) {
    int special = List.of("Escape Enter Tab Backspace Insert Delete Right Left Down Up".split(" ")).indexOf(name);
    int modifier = List.of("LShift LControl LAlt LSuper RShift RControl".split(" ")).indexOf(name);
    return name.matches("[A-Za-z0-9]") ? name.toUpperCase().charAt(0) : name.matches("F([1-9]|1[0-2])") ? 289 + Integer.parseInt(name.substring(1))
        : name.equals("Space") ? 32 : special >= 0 ? 256 + special : modifier >= 0 ? 340 + modifier : Integer.parseInt(name);
  }
}
