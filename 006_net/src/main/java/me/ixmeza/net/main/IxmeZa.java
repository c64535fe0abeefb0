/*
 * Main plugin class that holds the state shared by the listeners and loads the config. On enable
 * it publishes itself in main, writes any missing config defaults to config.yml, replaces the
 * prefix with the configured one and registers the spawn, death and move listeners. The three
 * static maps link a stealer's entity UUID to its Stealer, and a Stealer to the player it robbed
 * and the inventory that holds the loot.
 */
package me.ixmeza.net.main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import me.ixmeza.net.events.Event_EntityDeath;
import me.ixmeza.net.events.Event_EntitySpawn;
import me.ixmeza.net.events.Event_PlayerMove;
import me.ixmeza.net.stuff.Stealer;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class IxmeZa extends JavaPlugin {
	
	public static String prefix = "§7[§e§lStealer§7] >§e ";

	/**
	 * Filled on spawn and cleared on death; the move handler uses it to tell stealers apart from
	 * other entities.
	 */
	public static HashMap<UUID, Stealer> stealers = new HashMap<UUID, Stealer>();

	/**
	 * A key here means the stealer has already robbed, which stops the move handler from making it
	 * rob again.
	 */
	public static HashMap<Stealer, Player> player = new HashMap<Stealer, Player>();
	public static HashMap<Stealer, Inventory> inv = new HashMap<Stealer, Inventory>();
	
	public static IxmeZa main;
	
	File file = new File(getDataFolder() + "/config.yml");
	/**
	 * Loaded when the plugin object is constructed, before onEnable, from config.yml in the data
	 * folder.
	 */
	public FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public void onEnable() {
		// Set first so that Stuff and the listeners, which read main.config, find this instance.
		main = this;
		
		config.options().header("Stealer/Thief By ExampleDev\nHave Fun with this Plugin :D");
		
		config.addDefault("Prefix", "§7[§e§lStealer§7] >§e ");
		config.addDefault("Steal Message", "I stoled your Items :D, you need to kill me if you want them back!");
		config.addDefault("Kill reward (Items stoled) Material", "GOLDEN_APPLE");
		config.addDefault("Kill reward (Items stoled) Amount", 4);
		config.addDefault("Kill reward Material", "DIAMOND");
		config.addDefault("Kill reward Amount", 1);
		config.addDefault("Stealer Health", 30);
		config.addDefault("Stealer Name", "Stealer");
		config.addDefault("Stealer spawn probability", 10);
		config.addDefault("Steal entire inventory", true);
		
		// copyDefaults puts each default that the file lacks into the config, so save writes them
		// out and keeps values already set; a failed save is only printed.
		config.options().copyDefaults(true);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		prefix = config.getString("Prefix");
		
		onEvents();
		
		getServer().getConsoleSender().sendMessage("§7----------| §e§lStealer By ExampleDev §7|----------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(prefix + "The Plugin §e§lStealer§e is §aLoaded");
		getServer().getConsoleSender().sendMessage(prefix + "The Config is Laoded!");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§7---------------------------------------------------");
	}
	
	public void onDisable() {
		getServer().getConsoleSender().sendMessage("§7----------| §e§lStealer By ExampleDev §7|----------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(prefix + "The Plugin §e§lStealer§e is §cunloaded");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§7---------------------------------------------------");
	}
	
	private void onEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Event_EntitySpawn(), this);
		pm.registerEvents(new Event_EntityDeath(), this);
		pm.registerEvents(new Event_PlayerMove(), this);
	}
}
