/*
 * Turns chat messages from players with the DeluxeAvatarChat.chat permission into the configured
 * second message line, with colours replaced and the chat text filled in, and hands it to
 * HeadImage with the player. It then cancels the normal chat broadcast.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main.Main;
import me.ixmeza.net.stuff.HeadImage;
import me.ixmeza.net.stuff.Replacements;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Event_AsyncPlayerChatEvent implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (p.hasPermission("DeluxeAvatarChat.chat")) {
            /*
             *
             *
             * Here is the space to change the message.
             * It is also possible to expand the message.
             *
             *
             */
            HeadImage.getHeadImageByPlayer(p, Replacements.replaceMessage(Replacements.replaceColors(Main.main.getConfig().getString("messageLineTwo")), e.getMessage()));
            // Cancelling happens only inside the permission check, so players without it keep
            // ordinary chat.
            e.setCancelled(true);
        }
    }
}
