/*
 * Plugin entry point: onEnable fills the config with default messages, saves it, derives the chat
 * prefix, and then registers the teleport and quit listeners and the TpLogging command. The static
 * main, prefix and tpLogging fields are the state those handlers share. A hunters map and a
 * compass helper sit alongside them.
 */
package me.ixmeza.net.main29;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import me.ixmeza.net.commands.Cmd_Tplogging;
import me.ixmeza.net.events.Event_PlayerCommandPreprocess;
import me.ixmeza.net.events.Event_PlayerQuit;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The static prefix, tpLogging and main are read by the command and the listeners, so they hold
 * values only after onEnable has run.
 */
public class IxmeZa extends JavaPlugin {

	public static String prefix;
	public static ArrayList<Player> tpLogging = new ArrayList<Player>();
	public static IxmeZa main;
	File file = new File(getDataFolder()+"/config.yml");
	/**
	 * Loaded when the instance is built, before onEnable, so values already in the file are
	 * present before the defaults are added.
	 */
	public FileConfiguration config = YamlConfiguration.loadConfiguration(file);

	public void onEnable(){
		main = this;
		config.options().header("Tp Logging By ExampleDev\nHave Fun with this Plugin :D");
		config.addDefault("Prefix", "&7[&e&lTpLogging&7] >&e ");
		config.addDefault("Tp", "&c%player%&e has teleported to &a%target%");
		config.addDefault("Tp player to player", "&c%player%&e has teleported &a%target%&e to &a%playerTo%");
		config.addDefault("No permission message", "You do not have the necessary permission to use this command!");
		// copyDefaults(true) copies each default key that is missing from the file into it, so the
		// save below writes a complete file and keeps the values an owner has changed.
		config.options().copyDefaults(true);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Read after the defaults are added, so Prefix has a value and an edited prefix is used.
		// The & to § swap applies the colour codes.
		prefix = config.getString("Prefix").replaceAll("&", "§");
		getServer().getConsoleSender().sendMessage("§7----------| §e§lTp-Logging"+
				" By ExampleDev §7|----------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(prefix + "The Plugin §e§lTp Logging§e is §aLoaded!");
		getServer().getConsoleSender().sendMessage(prefix + "The Config is Laoded!");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§7------------------------------------------------------");
		// Listeners and the command are registered last, after main and prefix are set, because
		// both are read by them.
		onEvents();
		onCommands();

	}

	public void onDisable(){
		getServer().getConsoleSender().sendMessage("§7----------| §e§lTp-Logging"+
				" By ExampleDev §7|----------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(prefix + "The Plugin §e§lTp-Logging§e is §cunloaded!");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§7------------------------------------------------------");
	}

	public void onEvents(){
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Event_PlayerCommandPreprocess(), this);
		pm.registerEvents(new Event_PlayerQuit(), this);
	}

	public void onCommands(){
		getCommand("TpLogging").setExecutor(new Cmd_Tplogging());
	}

	public HashMap<Player, String> hunters = new HashMap<>();

	// Points the compass at the first nearby player who is not a hunter.
	public void oncmd(Player p) {
	    // Searches a box that reaches 100 blocks from the player along each axis. Because of the
	    // break, the first qualifying player in iteration order is chosen.
	    for(Entity ent : p.getNearbyEntities(100, 100, 100)) {
	        if(ent instanceof Player) {
	            if(!hunters.containsKey(ent)) {
	                p.setCompassTarget(ent.getLocation());
	                break;
	            }
	        }
	    }
	}

}
