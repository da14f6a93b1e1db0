/*
 * Carries out the client-side actions of several modules and keeps the static state they share.
 * fly turns flight on through the integrated server's copy of the player and remembers that player
 * in granted, so a later disable or leave undoes it on the same player. click attacks whatever
 * entity the crosshair holds and counts presses. enable picks the player that updateTotem then
 * serves, swapping totems into its off hand and writing a status line into totem.
 */
package inko.pydex;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.EntityHitResult;

public final class Actions {
    static ServerPlayer granted;
    static int clicks;
    static Player owner;
    static String totem = "";

    // Flight is granted by the integrated server, so it is only available in singleplayer
    static boolean fly(Minecraft client, boolean enable) {
        IntegratedServer server = enable ? client.getSingleplayerServer() : null;
        // On disable the remembered player is used and client is never read, which is why leave
        // can pass null.
        ServerPlayer player = !enable ? granted : server == null ? null : server.getPlayerList().getPlayer(client.player.getUUID());
        if (player == null) {
            // Disabling with nothing granted counts as done; enabling without a singleplayer
            // server, or without this player on it, returns false.
            return !enable;
        }
        player.getAbilities().mayfly = enable;
        player.getAbilities().flying = enable;
        player.onUpdateAbilities();
        granted = enable ? player : null;
        return true;
    }

    public static void leave(ServerPlayer player) {
        if (player == granted) {
            fly(null, false);
        }
    }

    static void click(Minecraft client) {
        if (client.hitResult instanceof EntityHitResult hit) {
            client.gameMode.attack(client.player, hit.getEntity());
        }
        client.player.swing(InteractionHand.MAIN_HAND);
        clicks++;
    }

    static void enable(Minecraft client, boolean on) {
        owner = on ? client.player : null;
        totem = "";
    }

    static void updateTotem(Player player, Minecraft client) {
        // This also returns while owner is null, that is, after enable(client, false).
        if (player != owner) {
            return;
        }
        Inventory inventory = player.getInventory();
        int left = 0;
        for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.is(Items.TOTEM_OF_UNDYING)) {
                continue;
            }
            // Once the off hand holds a totem, each later stack only adds its count to left. With
            // an empty off hand and single totems in slots 0 and 5, slot 0 is swapped in through
            // menu slot 36, the totem in slot 5 is then counted, and left ends at 1.
            if (player.getOffhandItem().is(Items.TOTEM_OF_UNDYING)) {
                left += stack.getCount();
            } else {
                // inventory slots 0-8 are the hotbar, menu slots 36-44; button 40 swaps with the off hand
                client.gameMode.handleInventoryMouseClick(player.inventoryMenu.containerId,
                        slot < 9 ? slot + 36 : slot, 40, ClickType.SWAP, player);
            }
        }
        totem = player.getOffhandItem().is(Items.TOTEM_OF_UNDYING) ? "в руке • запас " + left : "нет тотемов";
    }
}
