/*
 * Picks the join announcement while this listener is registered. With avatarOnJoin off, the
 * avatarOnJoinMessage template is set as the plain join message. With it on, the template goes to
 * HeadImage.headImageOnJoin instead, unless permissionsNeedForJoinMessage is true and the player
 * lacks DeluxeAvatarChat.join. Every template gets %player% filled in before its colour codes are
 * replaced.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main.Main;
import me.ixmeza.net.stuff.HeadImage;
import me.ixmeza.net.stuff.Replacements;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Event_PlayerJoinEvent implements Listener {

	@EventHandler
	public void onJoin(final PlayerJoinEvent event) {
		if(Main.main.getConfig().getBoolean("avatarOnJoin") == true) {
			
			if(Main.main.getConfig().getBoolean("permissionsNeedForJoinMessage") == true) {
				
				if(event.getPlayer().hasPermission("DeluxeAvatarChat.join")) {
					sendJoinMessage(event);
				}else {
					// Players without the join permission get joinMessageWithNoPermissions with
					// %player% filled in, as plain text instead of a head image.
					event.setJoinMessage(Replacements.replaceColors(Replacements.replacePlayerName(Main.main.getConfig().getString("joinMessageWithNoPermissions"), event.getPlayer())));
				}
				
			}else {
				sendJoinMessage(event);
			}
			
		}else {
			event.setJoinMessage(Replacements.replaceColors(Replacements.replacePlayerName(Main.main.getConfig().getString("avatarOnJoinMessage"), event.getPlayer())));
		}
	}
	
	private void sendJoinMessage(PlayerJoinEvent event) {
		// The player name is substituted first, then colour codes are translated over the whole
		// text.
		HeadImage.headImageOnJoin(event.getPlayer(), Replacements.replaceColors(Replacements.replacePlayerName(Main.main.getConfig().getString("avatarOnJoinMessage"), event.getPlayer())));
		// A null join message suppresses Bukkit's default announcement, so only the HeadImage
		// output remains.
		event.setJoinMessage(null);
	}
}
