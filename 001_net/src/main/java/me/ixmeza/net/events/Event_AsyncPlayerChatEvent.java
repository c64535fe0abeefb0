/*
 * Replaces a player's normal chat line with a HeadImage call when avatar chat applies. With
 * avatarCommandOn true, only players who toggled it on with the command qualify; otherwise holding
 * DeluxeAvatarChat.chat decides.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main.Main;
import me.ixmeza.net.stuff.HeadImage;
import me.ixmeza.net.stuff.Replacements;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Event_AsyncPlayerChatEvent implements Listener{
   
	@EventHandler
	public void onChat(final AsyncPlayerChatEvent event) {
        final Player player = event.getPlayer();
		
		if(Main.main.getConfig().getBoolean("avatarCommandOn") == true) {
			
			if(Main.chatlist.contains(player)) {
				sendMessage(event, player);
			}
		
		}else {
			if(player.hasPermission("DeluxeAvatarChat.chat")) {
				sendMessage(event, player);
			}
		}
	}
	
	private void sendMessage(AsyncPlayerChatEvent event, Player player) {
		HeadImage.getHeadImageByPlayer(player, Replacements.replaceMessage(Replacements.replaceColors(Main.main.getConfig().getString("messageLineTwo")), event.getMessage()));
		// Cancelling stops the server from also broadcasting the plain chat line.
		event.setCancelled(true);
	}
}
