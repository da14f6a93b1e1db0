/*
 * Calls Actions.leave for each player as the server's player list removes them.
 */
package inko.pydex.mixin;

import inko.pydex.Actions;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerList.class)
abstract class LeaveHook {
    @Inject(method = "remove", at = @At("HEAD"))
    private void pydexLeave(ServerPlayer player, CallbackInfo info) {
        // Injected at HEAD, so leave runs before any of remove's own logic, while the player is
        // still listed.
        Actions.leave(player);
    }
}
