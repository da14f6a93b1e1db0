package inko.pydex;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.lwjgl.glfw.GLFW;

public class Pydex {
    static final String[] ids = {
            "menu", "xray", "killaura", "fullbright", "fly",
            "autoclicker", "sprint", "zoom", "esp", "autototem"
    };

    static int code(String name) {
        if (name.matches("[A-Z]")) {
            return name.charAt(0);
        }
        if (name.matches("D[0-9]")) {
            return name.charAt(1);
        }
        if (name.matches("NumPad[0-9]")) {
            return GLFW.GLFW_KEY_KP_0 + Integer.parseInt(name.substring(6));
        }
        if (name.matches("F([1-9]|1[0-9]|2[0-4])")) {
            return GLFW.GLFW_KEY_F1 + Integer.parseInt(name.substring(1)) - 1;
        }
        return switch (name) {
            case "LControlKey", "ControlKey" -> GLFW.GLFW_KEY_LEFT_CONTROL;
            case "RControlKey" -> GLFW.GLFW_KEY_RIGHT_CONTROL;
            case "LShiftKey" -> GLFW.GLFW_KEY_LEFT_SHIFT;
            case "RShiftKey" -> GLFW.GLFW_KEY_RIGHT_SHIFT;
            case "Space" -> GLFW.GLFW_KEY_SPACE;
            case "Tab" -> GLFW.GLFW_KEY_TAB;
            case "Left" -> GLFW.GLFW_KEY_LEFT;
            case "Right" -> GLFW.GLFW_KEY_RIGHT;
            case "Up" -> GLFW.GLFW_KEY_UP;
            case "Down" -> GLFW.GLFW_KEY_DOWN;
            default -> -1;
        };
    }

    public static class Client {
        static final String[] names = {
                "Pydex", "X-Ray", "KillAura", "FullBright", "Fly",
                "AutoClicker", "AutoSprint", "Zoom", "ESP", "AutoTotem"
        };
        static final int[] keys = Bindings.load(Bindings.file());
        static final boolean[] on = new boolean[ids.length];
        static boolean water = true, lava = true, diamondsOn = true;
        static final Map<BlockPos, Integer> ores = new HashMap<>();
        static Player last;
        static int clock;
        static double gamma;
        static final String[] modes = {
                "Игроки и монстры", "Животные", "Игроки", "Монстры", "Все"
        };
        static int mode, interval = 3, radius = 16, factor = 3, range = 64;
        static String combat = "Поиск цели";
        static final int BLUE = 0xFF104AFF, FIRE = 0xFFFF6200, ICE = 0xFF00FAFF;

        static void toggle(int module) {
            Minecraft client = Minecraft.getInstance();
            if (module == 0) {
                client.setScreen(new ClickMenu());
                return;
            }
            if (module == 4 && !Actions.fly(client, !on[4])) {
                client.player.displayClientMessage(
                        Component.literal("Pydex / Полёт недоступен в этом режиме"), true);
                return;
            }
            on[module] = !on[module];
            if (module == 3) {
                OptionInstance<Double> option = client.options.gamma();
                if (on[module]) {
                    gamma = option.get();
                }
                option.set(on[module] ? 1.0 : gamma);
            }
            if (module == 5) {
                Actions.clicks = 0;
            }
            if (module == 9) {
                Actions.enable(client, on[module]);
            }
            if (module == 1) {
                refreshOres();
            }
            // KillAura and AutoClicker exclude each other
            if (on[module] && (module == 2 || module == 5)) {
                on[7 - module] = false;
            }
            client.player.displayClientMessage(
                    Component.literal(names[module] + (on[module] ? "  ON" : "  OFF")), true);
        }

        public static void key(int token) {
            Minecraft client = Minecraft.getInstance();
            if (client.player == null || client.screen != null || token < 0) {
                return;
            }
            int action = Bindings.action(keys, token);
            if (action >= 0) {
                toggle(action);
            }
        }

        static boolean accepts(int selected, boolean player, boolean enemy, boolean animal, boolean mob) {
            return switch (selected) {
                case 1 -> animal;
                case 2 -> player;
                case 3 -> enemy;
                case 4 -> player || mob;
                default -> player || enemy;
            };
        }

        public static boolean aimsAtBlock(Minecraft client) {
            return on[5] && client.screen == null && client.isWindowActive()
                    && client.player != null && client.player.isAlive()
                    && !client.player.isSpectator()
                    && client.hitResult != null
                    && client.hitResult.getType() == HitResult.Type.BLOCK;
        }

        public static void tick() {
            Minecraft client = Minecraft.getInstance();
            LocalPlayer player = client.player;
            if (player != last) {
                if (on[3]) {
                    client.options.gamma().set(gamma);
                }
                Arrays.fill(on, false);
                Actions.owner = null;
                Actions.clicks = 0;
                ores.clear();
                last = player;
            }
            if (player == null || client.level == null || client.gameMode == null || !player.isAlive()) {
                return;
            }

            clock++;
            if (on[1] && clock % 15 == 0) {
                refreshOres();
            }
            if (on[4] && !player.getAbilities().flying) {
                on[4] = false;
                if (Actions.granted != null) {
                    Actions.fly(client, false);
                }
            }
            if (client.screen != null || !client.isWindowActive() || player.isSpectator()) {
                return;
            }
            if (on[6] && player.input.hasForwardImpulse()
                    && !player.isShiftKeyDown() && !player.horizontalCollision
                    && (player.getFoodData().getFoodLevel() > 6 || player.getAbilities().mayfly)) {
                player.setSprinting(true);
            }
            if (on[9]) {
                Actions.updateTotem(player, client);
            }
            if (!on[2] && !on[5]) {
                return;
            }
            if (player.isUsingItem()) {
                combat = "Предмет в руке";
                return;
            }

            LivingEntity target = null;
            if (on[2]) {
                double distance = player.entityInteractionRange();
                target = client.level.getEntitiesOfClass(LivingEntity.class,
                        player.getBoundingBox().inflate(distance),
                        entity -> entity != player && entity.isAlive() && !entity.isSpectator()
                                && !entity.isInvulnerable() && !player.isAlliedTo(entity)
                                && accepts(mode, entity instanceof Player, entity instanceof Enemy,
                                entity instanceof Animal, entity instanceof Mob)
                                && entity.getBoundingBox().distanceToSqr(player.getEyePosition()) < distance * distance
                                && player.hasLineOfSight(entity))
                        .stream().min(Comparator.comparingDouble(player::distanceToSqr)).orElse(null);
                combat = target == null ? "Нет цели • " + modes[mode] : target.getName().getString();
                if (player.getAttackStrengthScale(0.5F) < 1.0F) {
                    return;
                }
            } else if (on[5] && clock % interval == 0 && !aimsAtBlock(client)) {
                Actions.click(client);
            }
            if (target != null) {
                client.gameMode.attack(player, target);
                player.swing(InteractionHand.MAIN_HAND);
            }
        }

        static int layer(int color) {
            return color == ICE ? 2 : color == BLUE || color == FIRE ? 0 : 1;
        }

        static void refreshOres() {
            ores.clear();
            Minecraft client = Minecraft.getInstance();
            if (!on[1] || client.player == null || client.level == null) {
                return;
            }

            BlockPos center = client.player.blockPosition();
            for (BlockPos pos : BlockPos.betweenClosed(center.offset(-radius, -radius, -radius),
                    center.offset(radius, radius, radius))) {
                if (!client.level.hasChunkAt(pos)) {
                    continue;
                }
                BlockState state = client.level.getBlockState(pos);
                if (state.isAir()) {
                    continue;
                }
                if (state.is(Blocks.WATER) || state.is(Blocks.LAVA)) {
                    boolean water = state.is(Blocks.WATER);
                    // only the surface of a fluid is marked
                    if ((water ? Client.water : Client.lava)
                            && !client.level.getBlockState(pos.above()).is(water ? Blocks.WATER : Blocks.LAVA)) {
                        ores.put(pos.immutable(), water ? BLUE : FIRE);
                    }
                    continue;
                }

                int color = state.is(BlockTags.DIAMOND_ORES) ? diamondsOn ? ICE : 0 :
                        state.is(BlockTags.GOLD_ORES) ? 0xFFFFDC40 :
                                state.is(BlockTags.EMERALD_ORES) ? 0xFF44FF77 :
                                        state.is(BlockTags.IRON_ORES) ? 0xFFFFB58A :
                                                state.is(BlockTags.REDSTONE_ORES) ? 0xFFFF4545 :
                                                        state.is(BlockTags.LAPIS_ORES) ? 0xFF548AFF :
                                                                state.is(BlockTags.COPPER_ORES) ? 0xFFFF7948 :
                                                                        state.is(BlockTags.COAL_ORES) ? 0xFFAAAAAA :
                                                                                state.is(Blocks.ANCIENT_DEBRIS) ? 0xFFFF7BFC : 0;
                if (color != 0) {
                    ores.put(pos.immutable(), color);
                }
            }
        }

        public static int zoomFactor() {
            return on[7] ? factor : 1;
        }

        static boolean visible(Vec3 point) {
            return point.z >= 0.0 && point.z < 1.0 && Math.abs(point.x) <= 1.0 && Math.abs(point.y) <= 1.0;
        }

        public static void draw(GuiGraphics graphics) {
            Minecraft client = Minecraft.getInstance();
            if (client.player == null || client.level == null || client.options.hideGui) {
                return;
            }

            int width = graphics.guiWidth();
            int height = graphics.guiHeight();
            int y = 6;
            if (on[1]) {
                int shown = 0, diamonds = 0;
                for (int pass = 0; pass < 3; pass++) {
                    for (Map.Entry<BlockPos, Integer> entry : ores.entrySet()) {
                        int color = entry.getValue();
                        if (layer(color) != pass) {
                            continue;
                        }
                        if (color == ICE) {
                            diamonds++;
                        }
                        Vec3 point = client.gameRenderer.projectPointToScreen(Vec3.atCenterOf(entry.getKey()));
                        if (!visible(point)) {
                            continue;
                        }
                        int x = (int) ((1.0 + point.x) * width / 2.0);
                        int screenY = (int) ((1.0 - point.y) * height / 2.0);
                        if (pass == 0) {
                            graphics.fill(x - 2, screenY - 1, x + 3, screenY + 1, color);
                        } else if (pass == 2) {
                            graphics.fill(x - 5, screenY - 5, x + 6, screenY + 6, 0xFF00255C);
                            graphics.fill(x - 4, screenY - 4, x + 5, screenY + 5, ICE);
                            graphics.fill(x - 2, screenY - 2, x + 3, screenY + 3, 0xFF008BFF);
                            graphics.fill(x - 1, screenY - 1, x + 2, screenY + 2, 0xFFFFFFFF);
                        } else {
                            graphics.fill(x - 2, screenY - 2, x + 3, screenY + 3, 0xBB000000);
                            graphics.fill(x - 1, screenY - 1, x + 2, screenY + 2, color);
                        }
                        shown++;
                    }
                }
                graphics.drawString(client.font, "X-Ray   " + shown + " / " + ores.size() + "   ±" + radius,
                        6, y, 0xFFFFFFFF);
                graphics.drawString(client.font, "Алмазы: " + diamonds, 6, y + 12, ICE);
                if (water) {
                    graphics.drawString(client.font, "Вода", 94, y + 12, 0xFF558AFF);
                }
                if (lava) {
                    graphics.drawString(client.font, "Лава", 134, y + 12, FIRE);
                }
                y += 24;
            }
            if (on[2]) {
                graphics.drawString(client.font, "KillAura   " + combat, 6, y, 0xFFFFFFFF);
                y += 12;
            }
            if (on[5]) {
                graphics.drawString(client.font, "AutoClicker   " + Actions.clicks + "  /  " + interval + " т.",
                        6, y, 0xFFFFFFFF);
                y += 12;
            }
            if (on[9]) {
                graphics.drawString(client.font, "AutoTotem   " + Actions.totem, 6, y, 0xFFFFFFFF);
                y += 12;
            }
            if (on[8]) {
                int players = 0;
                for (AbstractClientPlayer enemy : client.level.players()) {
                    if (enemy == client.player || !enemy.isAlive() || enemy.isSpectator()
                            || client.player.distanceToSqr(enemy) > range * range) {
                        continue;
                    }
                    Vec3 feet = enemy.position();
                    Vec3 footPoint = client.gameRenderer.projectPointToScreen(feet);
                    Vec3 headPoint = client.gameRenderer.projectPointToScreen(feet.add(0.0, enemy.getBbHeight(), 0.0));
                    if ((visible(footPoint) || visible(headPoint))
                            && footPoint.z < 1.0 && headPoint.z < 1.0) {
                        int centerX = (int) ((1.0 + (footPoint.x + headPoint.x) / 2.0) * width / 2.0);
                        int top = (int) ((1.0 - headPoint.y) * height / 2.0);
                        int bottom = (int) ((1.0 - footPoint.y) * height / 2.0);
                        int boxHeight = Math.clamp(bottom - top, 6, height * 2);
                        int boxWidth = Math.max(4, boxHeight / 3);
                        graphics.renderOutline(centerX - boxWidth / 2 - 1, top - 1,
                                boxWidth + 2, boxHeight + 2, 0xBB000000);
                        graphics.renderOutline(centerX - boxWidth / 2, top, boxWidth, boxHeight, 0xFFFFFFFF);
                        players++;
                    }
                }
                graphics.drawString(client.font, "ESP   " + players, 6, y, 0xFFFFFFFF);
            }
        }

    }
}
