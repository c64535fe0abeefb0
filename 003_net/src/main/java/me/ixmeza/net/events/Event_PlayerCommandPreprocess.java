/*
 * Watches typed commands for the vanilla teleport command and sends who teleported whom to each
 * player in IxmeZa.tpLogging, using templates from the plugin config. The event is never
 * cancelled, so the teleport itself still runs.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main29.IxmeZa;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Sends a notice to every player in tpLogging when a player allowed to teleport runs /tp naming
 * online players.
 */
public class Event_PlayerCommandPreprocess implements Listener {

	@EventHandler
	public void onTeleport(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		String[] args;
		// The check is case-insensitive, so /TP and /Minecraft:tp match too. A sender without the
		// teleport permission triggers no notice.
		if(e.getMessage().split(" ")[0].matches("(?i)/(minecraft:)?tp") && p.hasPermission("minecraft.command.teleport")){
			args = e.getMessage().split(" ");
			// For example, "/tp Alex" fills %target% with "Alex" as typed, not with the matched
			// player's name.
			if(args.length == 2){
				if(isPlayerOnline(Bukkit.getPlayer(args[1]))){
					for(Player tplogging : IxmeZa.tpLogging){
						tplogging.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Tp")
								.replaceAll("%player%", p.getName())
								.replaceAll("%target%", args[1]).replaceAll("&", "§"));
					}
					return;
				}

			}else if(args.length == 3){
				if(isPlayerOnline(Bukkit.getPlayer(args[1])) && isPlayerOnline(Bukkit.getPlayer(args[2]))){
					for(Player tplogging : IxmeZa.tpLogging){
						tplogging.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Tp player to player")
								.replaceAll("%player%", p.getName())
								.replaceAll("%target%", args[1])
								.replaceAll("%playerTo%", args[2]).replaceAll("&", "§"));
					}
				}


			}
		}
	}


	public Boolean isPlayerOnline(Player p){
		if(Bukkit.getOnlinePlayers().contains(p)){
			return true;
		}
		return false;
	}
}
