/*
 * Bukkit plugin entry point that logs a startup message and routes the aon command to
 * Alles_oder_Nichts.
 */
package me.ixmeza.net;

import me.ixmeza.net.commands.Alles_oder_Nichts;

import org.bukkit.plugin.java.JavaPlugin;

public class AON
  extends JavaPlugin
{
  /**
   * The § sequences are Minecraft chat color codes.
   */
  public static String prefix = "§7[§cALLES ODER NICHTS§7]§b ";
  
  public void onEnable()
  {
    System.out.println(prefix + " wurde erfolgreich gestartet!");
    getCommand("aon").setExecutor(new Alles_oder_Nichts());
  }
}
