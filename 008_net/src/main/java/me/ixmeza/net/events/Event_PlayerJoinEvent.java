package me.ixmeza.net.events;

import me.ixmeza.net.main.Main;
import me.ixmeza.net.stuff.HeadImage;
import me.ixmeza.net.stuff.Replacements;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Registered only when "avatarOnJoin" is true at enable time.
 */
public class Event_PlayerJoinEvent implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        /*
         *
         *
         * Here is the space to change the message.
         * It is also possible to expand the message.
         *
         *
         */
        HeadImage.headImageOnJoin(e.getPlayer(), Replacements.replaceColors(Replacements.replacePlayerName(Main.main.getConfig().getString("avatarOnJoinMessage"), e.getPlayer())));
        // A null join message suppresses the default join broadcast. Without this listener the
        // normal join line stays.
        e.setJoinMessage(null);
    }
}
