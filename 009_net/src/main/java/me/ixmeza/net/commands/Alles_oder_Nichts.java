package me.ixmeza.net.commands;

import java.util.Random;

import me.ixmeza.net.AON;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * /aon stakes the stack in hand: with even odds it doubles or is lost.
 */
public class Alles_oder_Nichts
  implements CommandExecutor
{
  private Random random = new Random();
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (!(sender instanceof Player))
    {
      sender.sendMessage(AON.prefix + "Dieser Befehl ist nur für Spieler!");
      return true;
    }
    Player p = (Player)sender;
    // The live stack in hand, or an AIR stack when the hand is empty.
    ItemStack item = p.getItemInHand();
    if (item.getType() == Material.AIR)
    {
      p.sendMessage(AON.prefix + "Du hast nichts in der Hand, das du setzen könntest!");
      return true;
    }
    if (random.nextBoolean())
    {
      item.setAmount(item.getAmount() * 2);
      p.sendMessage(AON.prefix + "Glück gehabt! Dein Einsatz wurde verdoppelt!");
    }
    else
    {
      // A stack of amount 0 is an empty slot.
      item.setAmount(0);
      p.sendMessage(AON.prefix + "Pech gehabt! Dein Einsatz ist verloren!");
    }
    return true;
  }
}
