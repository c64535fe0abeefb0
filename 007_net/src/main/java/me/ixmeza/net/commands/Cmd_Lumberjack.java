/*
 * Handles the Lumberjack command for players who hold the Lumberjack.command permission, handing
 * out the configured axe built by Stuff.getAxe. With no arguments, or more than two, it shows the
 * help text. One argument gives the sender an axe, and two arguments give it to the named player
 * when that player is online. Every reply is read from the plugin config, prefixed with
 * IxmeZa.prefix, and has & turned into § so colour codes show.
 */
package me.ixmeza.net.commands;

import me.ixmeza.net.main30.IxmeZa;
import me.ixmeza.net.stuff.Stuff;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_Lumberjack implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("Lumberjack")) {
				if(p.hasPermission("Lumberjack.command")) {
					// With one argument its value is never examined, so any single word gives the
					// sender an axe.
					if(args.length == 0) {
						sendHelp(p);
					}else if(args.length == 1) {
						p.getInventory().addItem(Stuff.getAxe());
						p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Lumberjack axe received message").replaceAll("&", "§"));
					}else if(args.length == 2) {
						// The target must be in the online player list; a name that matches no
						// online player gets the not-online message with %player% filled in.
						if(Bukkit.getOnlinePlayers().contains(Bukkit.getPlayer(args[1]))) {
							// Naming yourself goes to the self branch, so only the received
							// message is sent instead of both messages.
							if(Bukkit.getPlayer(args[1]) != p) {
								Bukkit.getPlayer(args[1]).sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Lumberjack axe received message").replaceAll("&", "§"));
								Bukkit.getPlayer(args[1]).getInventory().addItem(Stuff.getAxe());
								p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Player received a Lumberjack axe message").replaceAll("%player%", args[1]).replaceAll("&", "§"));
							}else {
								p.getInventory().addItem(Stuff.getAxe());
								p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Lumberjack axe received message").replaceAll("&", "§"));
							}
						}else {
							p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Player is not online message").replace("%player%", args[1]).replaceAll("&", "§"));
						}
					}else {
						sendHelp(p);
					}
				}else {
					p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("No Permission message").replaceAll("&", "§"));
				}
			}
		}else {
			sender.sendMessage(IxmeZa.prefix + "This command is only for player's");
		}
		return false;
	}

	private void sendHelp(Player p) {
		p.sendMessage(IxmeZa.prefix + "----| Advanced Lumberjack - Help |----");
		p.sendMessage(IxmeZa.prefix + "");
		p.sendMessage(IxmeZa.prefix + "/Lumberjack give | Gives you a Lumberjack axe");
		p.sendMessage(IxmeZa.prefix + "/Lumberjacke give <Player> | Gives a specific player a Lumberjack axe");
		p.sendMessage(IxmeZa.prefix + "");
		p.sendMessage(IxmeZa.prefix + "--------------------------------------");
	}

}
