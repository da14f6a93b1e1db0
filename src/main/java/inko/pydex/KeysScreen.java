package inko.pydex;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public final class KeysScreen extends Screen {
    private final Screen parent;
    private final int[] draft = Pydex.Client.keys.clone();
    private final Button[] slots = new Button[draft.length];
    private int row = -1;
    private String error = "";
    private Button save;

    public KeysScreen(Screen parent) {
        super(Component.literal("Клавиши Pydex"));
        this.parent = parent;
    }

    private Button button(String text, int x, int y, int width, Button.OnPress press) {
        return addRenderableWidget(Button.builder(Component.literal(text), press).bounds(x, y, width, 16).build());
    }

    void select(int row) {
        this.row = row;
    }

    @Override
    protected void init() {
        int x = width / 2;
        int y = height / 2;
        for (int i = 0; i < slots.length; i++) {
            int selected = i;
            slots[i] = button("", x + 6, y - 84 + i * 17, 112, button -> {
                row = row == selected ? -1 : selected;
                error = "";
                refresh();
            });
        }

        button("Отмена", x - 118, y + 90, 112, button -> onClose());
        save = button("Сохранить", x + 6, y + 90, 112, button -> {
            try {
                Bindings.save(Bindings.file(), draft, Pydex.Client.keys);
            } catch (Exception exception) {
                error = "Не удалось записать keys.ini";
                return;
            }
            onClose();
        });
        refresh();
    }

    private void refresh() {
        save.active = row < 0;
        for (int i = 0; i < slots.length; i++) {
            slots[i].setMessage(Component.literal(row == i ? "Нажми клавишу" : Bindings.label(draft[i])));
        }
    }

    @Override
    public boolean keyPressed(KeyEvent input) {
        if (row < 0) {
            return super.keyPressed(input);
        }
        int token = input.key();
        error = "";
        if (token == GLFW.GLFW_KEY_ESCAPE) {
            row = -1;
            refresh();
            return true;
        }
        // Delete/Backspace resets the slot: the menu falls back to right shift, others are unbound
        if (token == GLFW.GLFW_KEY_DELETE || token == GLFW.GLFW_KEY_BACKSPACE) {
            token = row == 0 ? GLFW.GLFW_KEY_RIGHT_SHIFT : -1;
        } else if (token < 0 || Bindings.token(token) == null) {
            error = "Выбери другую клавишу";
            return true;
        }

        int owner = Bindings.conflict(draft, row, token);
        if (owner != -1) {
            error = "Уже занято • " + Pydex.Client.names[owner];
            return true;
        }
        draft[row] = token;
        row = -1;
        refresh();
        return true;
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreen(parent);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float tick) {
        int x = width / 2;
        int y = height / 2;
        graphics.fill(x - 128, y - 117, x + 128, y + 116, 0xF5101010);
        graphics.drawCenteredString(font, title, x, y - 112, 0xFFFFFFFF);
        String hint = row < 0 ? "Выбери кнопку напротив функции" : "Esc — отмена    Delete — сброс";
        graphics.drawCenteredString(font, error.isEmpty() ? hint : error, x, y - 98, error.isEmpty() ? 0xFFCCCCCC : 0xFFFFAC91);
        for (int i = 0; i < slots.length; i++) {
            String name = i == 0 ? "Меню Pydex" : Pydex.Client.names[i];
            graphics.drawString(font, name, x - 112, y - 78 + i * 17, row == i ? 0xFFFFFFFF : 0xFFDDDDDD);
        }
        super.render(graphics, mouseX, mouseY, tick);
    }
}
