/*
 * Shows the module menu. Each module gets a row with an ON/OFF toggle and a button that opens
 * KeysScreen on that row, and a second column holds settings that each press cycles through a
 * fixed list of values. The buttons only read and write static fields of Pydex.Client, and every
 * press rebuilds the screen so the labels show the new values.
 */
package inko.pydex;

import inko.pydex.Pydex.Client;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ClickMenu extends Screen {
    public ClickMenu() {
        super(Component.literal("Pydex"));
    }

    // Every press changes a module or a setting, so the buttons are built again to show it
    private void button(String text, int x, int y, int width, Runnable press) {
        addRenderableWidget(Button.builder(Component.literal(text), button -> {
            press.run();
            rebuildWidgets();
        }).bounds(x, y, width, 16).build());
    }

    // X-Ray's settings take effect through a new scan
    private void xray(String text, int x, int y, int width, Runnable change) {
        button(text, x, y, width, () -> {
            change.run();
            Client.refreshOres();
        });
    }

    private static String on(boolean value) {
        return value ? "ON" : "OFF";
    }

    /**
     * Returns the value after the given one, and wraps to the first when the value is the last or
     * not listed: next(32, 8, 16, 32) and next(7, 8, 16, 32) both give 8.
     */
    private static int next(int value, int... values) {
        for (int i = 0; i < values.length - 1; i++) {
            if (values[i] == value) {
                return values[i + 1];
            }
        }
        return values[0];
    }

    @Override
    protected void init() {
        int x = width / 2 - 200;
        // At 480×270 this puts x at 40 and y at 51, so row i spans y 51 + 17i to 66 + 17i, and a
        // click at 60 70 hits the toggle of row 1, which is X-Ray.
        int y = height / 2 - 84;
        // Slot 0 is the menu key and gets no row.
        for (int i = 1; i < Pydex.ids.length; i++) {
            // The lambdas need an effectively final copy of the loop index.
            int row = i;
            button(Client.names[i] + ": " + on(Client.on[i]), x, y + i * 17, 100, () -> Client.toggle(row));
            button(Bindings.label(Client.keys[i]), x + 102, y + i * 17, 60, () -> {
                KeysScreen keys = new KeysScreen(this);
                keys.select(row);
                Minecraft.getInstance().setScreen(keys);
            });
        }
        // The settings column starts at x 206 at 480×270.
        x += 166;
        xray("Радиус " + Client.radius, x, y + 17, 56, () -> Client.radius = next(Client.radius, 8, 16, 32));
        xray("Вода " + on(Client.water), x + 58, y + 17, 50, () -> Client.water = !Client.water);
        xray("Лава " + on(Client.lava), x + 110, y + 17, 50, () -> Client.lava = !Client.lava);
        xray("Алмазы " + on(Client.diamondsOn), x + 162, y + 17, 62, () -> Client.diamondsOn = !Client.diamondsOn);
        button(Client.modes[Client.mode], x, y + 34, 120, () -> Client.mode = (Client.mode + 1) % Client.modes.length);
        button("Интервал " + Client.interval + " т.", x, y + 85, 90, () -> Client.interval = next(Client.interval, 1, 2, 3, 5, 10));
        button("Зум ×" + Client.factor, x, y + 119, 60, () -> Client.factor = next(Client.factor, 2, 3, 4, 6));
        button("Дальность " + Client.range, x, y + 136, 90, () -> Client.range = next(Client.range, 16, 32, 64, 128));
    }
}
