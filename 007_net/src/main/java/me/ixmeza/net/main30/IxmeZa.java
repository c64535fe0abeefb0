/*
 * Plugin entry point that loads config.yml from the data folder, fills in default messages, item
 * settings and recipe slots, then registers the axe recipe, the block break listener and the
 * command executor. The static main and prefix fields are how the command, Recipe and Stuff reach
 * the config and the message prefix. onEnable must assign main and prefix before Recipe.addRecipe
 * runs and before any command is handled, since both read them.
 */
package me.ixmeza.net.main30;

import java.io.File;
import java.io.IOException;

import me.ixmeza.net.commands.Cmd_Lumberjack;
import me.ixmeza.net.events.Event_BlockBreak;
import me.ixmeza.net.stuff.Recipe;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class IxmeZa extends JavaPlugin{
	
	public static IxmeZa main;
	public static String prefix;
	
	File file = new File(getDataFolder() + "/config.yml");
	/**
	 * Loaded when the plugin object is constructed, before onEnable, so values already saved in
	 * the file are present when the defaults are added.
	 */
	public FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	
	@Override
	public void onEnable() {
		main = this;
		
		config.options().header("Advanced Lumberjack By ExampleDev\nHave Fun with this Plugin :D");
		config.addDefault("Prefix", "&7[&e&lAdvanced Lumberjack&r&7] >&e ");
		config.addDefault("Item material", "IRON_AXE");
		config.addDefault("Item name", "Iron axe");
		config.addDefault("Item lore", "&cLumberjack");
		config.addDefault("Lumberjack axe received message", "You received a &cLumberjack&e axe!");
		config.addDefault("Player received a Lumberjack axe message", "The player &c&l%player%&r&e received a &cLumberjack!");
		config.addDefault("Player is not online message", "The player &c&l%player%&r&e is not &aonline!");
		config.addDefault("No Permission message", "You do not have the necessary permission to use this command.");
		
		config.addDefault("Crafting table slot top left", "FLINT_AND_STEEL");
		config.addDefault("Crafting table slot top mid", "OAK_LEAVES");
		config.addDefault("Crafting table slot top right", "FLINT_AND_STEEL");
		config.addDefault("Crafting table slot mid left", "OAK_LOG");
		config.addDefault("Crafting table slot mid mid", "IRON_AXE");
		config.addDefault("Crafting table slot mid right", "BIRCH_LOG");
		config.addDefault("Crafting table slot bottom left", "REDSTONE_TORCH");
		config.addDefault("Crafting table slot bottom mid", "BIRCH_LEAVES");
		config.addDefault("Crafting table slot bottom right", "REDSTONE_TORCH");
		// copyDefaults writes only keys that are not already set into the saved file, so values an
		// admin has changed are kept while new keys are filled in.
		config.options().copyDefaults(true);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// & is swapped for § so colour codes written in the config show in chat, e.g. &7 becomes
		// §7.
		prefix = config.getString("Prefix").replaceAll("&", "§");	
		
		// Runs after main is set and the defaults are in place, because it reads the slot
		// materials and the axe settings through IxmeZa.main.config.
		Recipe.addRecipe();
		
		onEvents();
		onCommands();
		
		getServer().getConsoleSender().sendMessage("§7----------| §e§lAdvanced Lumberjack By ExampleDev §7|----------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(prefix + "The Plugin §e§lAdvanced Lumberjack§e is §aLoaded");
		getServer().getConsoleSender().sendMessage(prefix + "The Config is Laoded!");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§7---------------------------------------------------------");
	}
	
	@Override
	public void onDisable() {
		
		getServer().getConsoleSender().sendMessage("§7----------| §e§lAdvanced Lumberjack By ExampleDev §7|----------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(prefix + "The Plugin §e§lAdvanced Lumberjack§e is §cunloaded");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§7---------------------------------------------------------");
		
	}
	
	public void onEvents() {		
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Event_BlockBreak(), this);
		
	}
	
	public void onCommands() {
		getCommand("Lumberjack").setExecutor(new Cmd_Lumberjack());
	}
	
}
