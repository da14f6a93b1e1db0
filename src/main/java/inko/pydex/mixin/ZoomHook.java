/*
 * Applies the mod's zoom by dividing the field of view returned by the game renderer by
 * Pydex.Client.zoomFactor.
 */
package inko.pydex.mixin;

import inko.pydex.Pydex;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRenderer.class)
abstract class ZoomHook {
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void pydexZoom(Camera camera, float partialTick, boolean changingFov, CallbackInfoReturnable<Float> info) {
        // Only when changingFov is set and the factor exceeds 1; for example 70 degrees with
        // factor 4 becomes 17.5, while factors of 1 or less leave it unchanged.
        if (changingFov && Pydex.Client.zoomFactor() > 1) info.setReturnValue(info.getReturnValue() / Pydex.Client.zoomFactor());
    }
}
