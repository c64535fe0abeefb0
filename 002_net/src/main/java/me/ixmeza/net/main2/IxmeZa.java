/*
 * Plugin entry point: onEnable publishes the instance in a static field, writes default settings
 * to config.yml, then builds the LocationManager, registers the crafting recipe and hooks up the
 * listeners. The config is loaded when the instance is created, before onEnable runs, and other
 * classes read it through IxmeZa.main.
 */
package me.ixmeza.net.main2;

import java.io.File;
import java.io.IOException;

import me.ixmeza.net.events.Event_BlockBreak;
import me.ixmeza.net.events.Event_BlockPlace;
import me.ixmeza.net.events.Event_FurnaceSmelt;
import me.ixmeza.net.stuff.LocationManager;
import me.ixmeza.net.stuff.Recipe;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class IxmeZa extends JavaPlugin {
	public static String prefix;
	/**
	 * Assigned first in onEnable; Recipe and Stuff read the config through it, so it must be set
	 * before Recipe.addRecipe runs.
	 */
	public static IxmeZa main;
	public LocationManager lm;
	File file = new File(getDataFolder() + "/config.yml");
	public FileConfiguration config = YamlConfiguration.loadConfiguration(file);

	
	
	public void onEnable(){
		main = this;
		
		config.options().header("Lucky Furnace By Sample Author\nHave Fun with this Plugin :D");
		config.addDefault("Prefix", "§7[§e§lLucky Furnace§7] >§e ");
		
		config.addDefault("Item name", "§e§lLucky Furnace");
		config.addDefault("Lucky furnace place message", "You placed a §e§lLucky Furnace.");
		config.addDefault("Lucky furnace destroy message", "You destroyed a §e§lLucky Furnace.");
		
		config.addDefault("Luck range", 5);
		config.addDefault("Luck probability", 6);
		
		config.addDefault("Crafting table slot top left", "FURNACE");
		config.addDefault("Crafting table slot top mid", "FURNACE");
		config.addDefault("Crafting table slot top right", "FURNACE");
		
		config.addDefault("Crafting table slot mid left", "FURNACE");
		config.addDefault("Crafting table slot mid mid", "GOLD_BLOCK");
		config.addDefault("Crafting table slot mid right", "FURNACE");
		
		config.addDefault("Crafting table slot bottom left", "FURNACE");
		config.addDefault("Crafting table slot bottom mid", "FURNACE");
		config.addDefault("Crafting table slot bottom right", "FURNACE");
		
		
	
		
		// copyDefaults adds only keys missing from the loaded file, so values already edited in
		// config.yml survive the save.
		config.options().copyDefaults(true);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		
		// Read after the defaults are copied, so a fresh file still yields a prefix.
		prefix = config.getString("Prefix");
		lm = new LocationManager();
		lm.SaveCfg();
		Recipe.addRecipe();
		onEvents();
	}
	
	public void onEvents(){
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Event_BlockPlace(), this);
		pm.registerEvents(new Event_BlockBreak(), this);
		pm.registerEvents(new Event_FurnaceSmelt(), this);
	}
}
