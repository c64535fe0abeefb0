/*
 * Plugin entry point that sets up the config and registers the spawn, death and move listeners.
 * The three static maps are the state those listeners share. The stealers map finds a stealer by
 * entity UUID, player records whom it robbed, and inv holds the items taken. A stealer enters
 * stealers at spawn, gains player and inv entries when it robs, and loses them when it dies.
 */
package me.ixmeza.net.main;

import java.util.HashMap;
import java.util.UUID;

import me.ixmeza.net.events.Event_EntityDeath;
import me.ixmeza.net.events.Event_EntitySpawn;
import me.ixmeza.net.events.Event_PlayerMove;
import me.ixmeza.net.staff.Stealer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class IxmeZa extends JavaPlugin{
	
	/**
	 * Replaced by the Prefix config value in onEnable; this literal applies only until then.
	 */
	public static String prefix = "§7[§e§lStealer§7] >§e ";
	public static HashMap<UUID, Stealer> stealers = new HashMap<UUID, Stealer>();
	public static HashMap<Stealer, Player> player = new HashMap<Stealer, Player>();
	public static HashMap<Stealer, Inventory> inv = new HashMap<Stealer, Inventory>();
	
	public FileConfiguration config = this.getConfig();
	
	
	public void onEnable() {

		config.addDefault("Prefix", "§7[§e§lStealer§7] >§e ");
		config.addDefault("Steal Message", "I stoled your Items :D, you need to kill me if you want them back!");
		config.addDefault("Kill reward (Items stoled)", new ItemStack(Material.GOLDEN_APPLE, 4));
		config.addDefault("Kill reward", new ItemStack(Material.DIAMOND, 2));
		config.addDefault("Stealer Health", 30);
		config.addDefault("Stealer Name", "Stealer");
		config.addDefault("Stealer spawn probability", 20);
		
		// copyDefaults makes the defaults part of the saved file. saveConfig then writes any
		// missing keys and keeps values the server owner already set.
		config.options().copyDefaults(true);
		saveConfig();
		
		// Read after saving, so a custom prefix replaces the built-in one for all later messages.
		prefix = config.getString("Prefix");
		
		// Each listener reads the config in a field initialiser, so listeners are created here,
		// after the defaults are added.
		onEvents();
		
		getServer().getConsoleSender().sendMessage("§7----------| §e§lStealer By ExampleDev §7|----------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(prefix+"The Plugin §e§lStealer§e is §aLoaded");
		getServer().getConsoleSender().sendMessage(prefix+"The Config is Laoded!");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§7---------------------------------------------------");
	}
	
	public void onDisable() {
		getServer().getConsoleSender().sendMessage("§7----------| §e§lStealer By ExampleDev §7|----------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(prefix+"The Plugin §e§lStealer§e is §cunloaded");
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
