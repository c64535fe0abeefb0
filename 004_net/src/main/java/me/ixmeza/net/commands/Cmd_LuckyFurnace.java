/*
 * Handles the LuckyFurnace command for players. With no arguments, or with arguments it does not
 * recognise, it prints the help text. "give" adds the item from Stuff.getLuckyFurnace to the
 * sender's inventory, and "give <name>" gives it to the named online player. Every reply except
 * the help lines and the console rejection is read from the plugin config through the static
 * IxmeZa.main, so onEnable must have assigned it before any command runs.
 */
package me.ixmeza.net.commands;

import me.ixmeza.net.main2.IxmeZa;
import me.ixmeza.net.stuff.Stuff;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Cmd_LuckyFurnace implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player)sender;
            // If this executor is reached for another command name, nothing is sent, and the
            // method still returns true below.
            if(cmd.getName().equalsIgnoreCase("LuckyFurnace")) {
                if(p.hasPermission("LuckyFurnace.command")) {
                    if(args.length == 0) {
                        sendHelp(p);
                    } else if(args.length == 1 && args[0].equalsIgnoreCase("give")) {
                        p.getInventory().addItem(Stuff.getLuckyFurnace());
                        p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Lucky Furnace received message"));
                    } else if(args.length == 2 && args[0].equalsIgnoreCase("give")) {
                        // Bukkit.getPlayer yields null when no player matches, and contains(null)
                        // is false, so an unknown name falls through to the "not online" message.
                        if(Bukkit.getOnlinePlayers().contains(Bukkit.getPlayer(args[1]))) {
                            // This is a reference comparison: naming yourself is handled as a
                            // self-give, so only one "received" message is sent instead of two.
                            if(!(Bukkit.getPlayer(args[1]) == p)) {
                                Bukkit.getPlayer(args[1]).sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Lucky Furnace received message"));
                                Bukkit.getPlayer(args[1]).getInventory().addItem(Stuff.getLuckyFurnace());
                                // The %player% placeholder is filled with the name exactly as
                                // typed, not the matched player's name.
                                p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Player received a Lucky Furnace message").replaceAll("%player%", args[1]));
                            } else {
                                p.getInventory().addItem(Stuff.getLuckyFurnace());
                                p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Lucky Furnace received message"));
                            }
                        } else {
                            p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Player is not online message").replaceAll("%player%", args[1]));
                        }
                    } else {
                        sendHelp(p);
                    }
                } else {
                    p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("No Permission message"));
                }
            }
        } else {
            sender.sendMessage(IxmeZa.prefix + "This command is only for player's");
        }
        // Returning true in every branch keeps Bukkit from echoing the command's usage string.
        return true;
    }

    /**
     * Sends fixed help lines, each prefixed with the configured prefix; none of these come from
     * config.
     */
    private void sendHelp(Player p) {
        p.sendMessage(IxmeZa.prefix + "-------| Lucky Furnace - Help |-------");
        p.sendMessage(IxmeZa.prefix + "");
        p.sendMessage(IxmeZa.prefix + "/LuckyFurnace give | Gives you a Lucky Furnace");
        p.sendMessage(IxmeZa.prefix + "/LuckyFurnace give <Player> | Gives a specific player a Lucky Furnace");
        p.sendMessage(IxmeZa.prefix + "");
        p.sendMessage(IxmeZa.prefix + "--------------------------------------");
    }
}
