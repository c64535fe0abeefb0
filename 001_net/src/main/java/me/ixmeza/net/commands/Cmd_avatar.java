/*
 * Toggles the sender's entry in Main.chatlist, which the chat listener checks when avatarCommandOn
 * is true, and answers with the configured on, off or no-permission text after Main.prefix.
 */
package me.ixmeza.net.commands;

import me.ixmeza.net.main.Main;
import me.ixmeza.net.stuff.Replacements;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_avatar implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			final Player player = (Player) sender;
			
			if(player.hasPermission("DeluxeAvatarChat.chat")) {
				
				// Current membership sets the direction: a listed player is removed and sent
				// avatarOffMessage, and an unlisted one is added and sent avatarOnMessage.
				if(Main.chatlist.contains(player)) {
					Main.chatlist.remove(player);
					player.sendMessage(Main.prefix+Replacements.replaceColors(Main.main.getConfig().getString("avatarOffMessage")));
				}else {
					Main.chatlist.add(player);
					player.sendMessage(Main.prefix+Replacements.replaceColors(Main.main.getConfig().getString("avatarOnMessage")));
				}
				
			
			}else {
				player.sendMessage(Main.prefix+Replacements.replaceColors(Main.main.getConfig().getString("noPermissions")));
			}
				
		}else {
			sender.sendMessage(Main.prefix+"This command is only for Players!");
		}
		
		// Returning true on every path keeps Bukkit from showing the command's usage text.
		return true;
	}	
}
