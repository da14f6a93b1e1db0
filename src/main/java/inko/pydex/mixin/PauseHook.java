/*
 * Adds a button opening KeysScreen to the pause menu's top-left corner, added after the menu's own
 * widgets each time the screen initializes.
 */
package inko.pydex.mixin;

import inko.pydex.KeysScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PauseScreen.class)
abstract class PauseHook extends Screen {
    protected PauseHook(Component title) {
        super(title);
    }

    @Inject(method = "init()V", at = @At("TAIL"))
    private void pydexPause(CallbackInfo info) {
        // The mixin type is unrelated to PauseScreen at compile time, so the cast goes through
        // Object; no button is added when the pause screen hides its menu.
        if (!((PauseScreen) (Object) this).showsPauseMenu()) return;
        // Unlike the key-binds button, this one always uses the long label and a fixed 104-pixel
        // width, whatever the screen width.
        addRenderableWidget(Button.builder(Component.literal("Клавиши Pydex"), button -> Minecraft.getInstance().setScreen(new KeysScreen(this))).bounds(6, 6, 104, 20).build());
    }
}
