/*
 * Handles the TpLogging command: a permitted player toggles their own entry in the shared
 * IxmeZa.tpLogging list, which the teleport listener sends notices to, or asks who is in it.
 */
package me.ixmeza.net.commands;

import me.ixmeza.net.main29.IxmeZa;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_Tplogging implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
		if(cmd.getName().equalsIgnoreCase("TpLogging")){
			if(sender instanceof Player){
				Player p = (Player)sender;
				if(p.hasPermission("IxmeZa.tplogging")){
				if(args.length == 0){
					// With no arguments the command toggles: a player not in the list is added and
					// one already in it is removed, so two calls in a row leave the list
					// unchanged.
					if(!IxmeZa.tpLogging.contains(p)){
						p.sendMessage(IxmeZa.prefix + "You are now logged in!");
						IxmeZa.tpLogging.add(p);
					}else{
						p.sendMessage(IxmeZa.prefix + "You logged out!");
						IxmeZa.tpLogging.remove(p);
					}
				}else if(args.length == 1){
					if(args[0].equalsIgnoreCase("list")){
						if(IxmeZa.tpLogging.size() == 0){
							p.sendMessage(IxmeZa.prefix + "Nobody is logged in!");
						}else{
							p.sendMessage(IxmeZa.prefix + "------------------------------------");
							p.sendMessage(IxmeZa.prefix + "The following players are logged in:");
							p.sendMessage(IxmeZa.prefix);
							for(Player list : IxmeZa.tpLogging){
								p.sendMessage(IxmeZa.prefix + list.getName());
							}
							p.sendMessage(IxmeZa.prefix);
							p.sendMessage(IxmeZa.prefix + "------------------------------------");
							return true;
						}
					}else{
						sendHelp(p);
					}
				}else{
					sendHelp(p);
				}
				}else{
					// The text is read from config on each denial, and & becomes § so colour codes
					// written in the config take effect.
					p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("No permission message").replaceAll("&", "§"));
				}
			}else{
				sender.sendMessage(IxmeZa.prefix + "This command is only for Players!");
			}
		}


		return true;
	}

	public void sendHelp(Player p){
		p.sendMessage(IxmeZa.prefix + "---------------| Help |---------------");
		p.sendMessage(IxmeZa.prefix);
		p.sendMessage(IxmeZa.prefix + "/TpLogging | Log in/out");
		p.sendMessage(IxmeZa.prefix + "/TpLogging list | Shows logged in players");
		p.sendMessage(IxmeZa.prefix);
		p.sendMessage(IxmeZa.prefix + "--------------------------------------");
	}

}
