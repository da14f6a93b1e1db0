/*
 * Runs Pydex.Client.tick once at the end of every client tick, after the game has finished its own
 * tick work.
 */
package inko.pydex.mixin;

import inko.pydex.Pydex;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
abstract class TickHook {
    @Inject(method = "tick", at = @At("TAIL"))
    private void pydexTick(CallbackInfo info) {
        Pydex.Client.tick();
    }
}
