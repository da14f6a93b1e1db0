/*
 * Forwards key presses to Pydex.Client.key before vanilla keyboard handling runs, but only during
 * play with no screen open and only for the active game window.
 */
package inko.pydex.mixin;

import inko.pydex.Pydex;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
abstract class KeyHook {
    @Inject(method = "keyPress", at = @At("HEAD"), cancellable = true)
    private void pydexKey(long window, int action, KeyEvent event, CallbackInfo info) {
        Minecraft client = Minecraft.getInstance();
        // Releases and repeats are ignored, and presses from another window, an unfocused window
        // or while a screen is open pass straight through to vanilla.
        if (action == GLFW.GLFW_PRESS && client.screen == null && client.isWindowActive() && window == client.getWindow().handle()) {
            Pydex.Client.key(event.key());
            // Swallow the key press if handling it opened a screen
            if (client.screen != null) info.cancel();
        }
    }
}
