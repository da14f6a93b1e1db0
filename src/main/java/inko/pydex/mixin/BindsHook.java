/*
 * Adds a button to the top-left corner of the key-binds options screen that opens KeysScreen,
 * passing this screen as its argument.
 */
package inko.pydex.mixin;

import inko.pydex.KeysScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyBindsScreen.class)
abstract class BindsHook extends Screen {
    /**
     * Needed only so the mixin can extend Screen and call its inherited addRenderableWidget and
     * width.
     */
    protected BindsHook(Component title) {
        super(title);
    }

    @Inject(method = "addContents", at = @At("TAIL"))
    private void pydexBinds(CallbackInfo info) {
        // Screens narrower than 400 scaled pixels get the short label on a 58-pixel button, wider
        // ones the longer label at 104; injecting at TAIL adds it after the screen's own widgets.
        addRenderableWidget(Button.builder(Component.literal(this.width < 400 ? "Pydex" : "Клавиши Pydex"), button -> Minecraft.getInstance().setScreen(new KeysScreen(this))).bounds(6, 6, this.width < 400 ? 58 : 104, 20).build());
    }
}
