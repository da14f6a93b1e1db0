/*
 * Draws the mod's HUD layer by calling Pydex.Client.draw with the same GuiGraphics each time the
 * in-game overlay renders.
 */
package inko.pydex.mixin;

import inko.pydex.Pydex;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
abstract class HudHook {
    /**
     * At RETURN, so it paints after, and therefore over, the vanilla HUD elements.
     */
    @Inject(method = "render", at = @At("RETURN"))
    private void pydexHud(GuiGraphics graphics, DeltaTracker tracker, CallbackInfo info) {
        Pydex.Client.draw(graphics);
    }
}
