/*
 * The plugin's entry class. On enable it publishes itself and the message prefix as statics, fills
 * config.yml with defaults and saves it. It then creates the LocationManager, registers the
 * crafting recipe, the three listeners and the command executor. The config is loaded by a field
 * initializer before onEnable runs. Other classes read settings through the static main and
 * prefix, which stay null until onEnable assigns them.
 */
package me.ixmeza.net.main2;

import java.io.File;
import java.io.IOException;

import me.ixmeza.net.commands.Cmd_LuckyFurnace;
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

    /**
     * Assigned once from the "Prefix" key during enable, so editing that key takes effect only on
     * the next enable.
     */
    public static String prefix;
    public static IxmeZa main;
    public LocationManager lm;
    File file = new File(getDataFolder() + "/config.yml");
    /**
     * YamlConfiguration.loadConfiguration returns an empty configuration when the file does not
     * exist yet, so a first start relies entirely on the defaults added in onEnable.
     */
    public FileConfiguration config = YamlConfiguration.loadConfiguration(file);

    @Override
    public void onEnable() {
        // Must be set before Recipe.addRecipe and the command executor, which read config through
        // IxmeZa.main.
        main = this;

        config.options().header("Lucky Furnace By Emberfox\nHave Fun with this Plugin :D");
        config.addDefault("Prefix", "§7[§e§lLucky Furnace§7] >§e ");
        config.addDefault("Item name", "§e§lLucky Furnace");
        config.addDefault("Lucky furnace place message", "You placed a §e§lLucky Furnace.");
        config.addDefault("Lucky furnace destroy message", "You destroyed a §e§lLucky Furnace.");
        config.addDefault("No Permission message", "You do not have the necessary permission to use this command.");
        config.addDefault("Lucky Furnace received message", "You received a §lLucky Furnace!");
        config.addDefault("Player is not online message", "The player §c§l%player%§r§e is not §aonline!");
        config.addDefault("Player received a Lucky Furnace message", "The player §c§l%player%§r§e received a §lLucky Furnace!");
        config.addDefault("Luck range", 5);
        config.addDefault("Luck probability", 6);
        // The nine slot keys hold material names that Recipe parses with Material.matchMaterial.
        // By default they form eight furnaces around a gold block.
        config.addDefault("Crafting table slot top left", "FURNACE");
        config.addDefault("Crafting table slot top mid", "FURNACE");
        config.addDefault("Crafting table slot top right", "FURNACE");
        config.addDefault("Crafting table slot mid left", "FURNACE");
        config.addDefault("Crafting table slot mid mid", "GOLD_BLOCK");
        config.addDefault("Crafting table slot mid right", "FURNACE");
        config.addDefault("Crafting table slot bottom left", "FURNACE");
        config.addDefault("Crafting table slot bottom mid", "FURNACE");
        config.addDefault("Crafting table slot bottom right", "FURNACE");

        // With copyDefaults on, the save below writes every missing key with its default value.
        // Keys already in the file keep their values.
        config.options().copyDefaults(true);
        try {
            // A failed save only prints the stack trace. Enable continues with the in-memory
            // values.
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This is read after the defaults are merged, so a file without "Prefix" still yields the
        // default prefix.
        prefix = config.getString("Prefix");
        lm = new LocationManager();
        lm.SaveCfg();

        // Recipe reads the slot keys through IxmeZa.main, so it must follow the assignment of main
        // and the default merge above.
        Recipe.addRecipe();

        onEvents();
        onCommands();

        getServer().getConsoleSender().sendMessage("§7----------| §e§lLucky Furnace By Emberfox §7|----------");
        getServer().getConsoleSender().sendMessage("");
        getServer().getConsoleSender().sendMessage(IxmeZa.prefix + "The Plugin §e§lLucky Furnace§e is §aLoaded");
        getServer().getConsoleSender().sendMessage(IxmeZa.prefix + "The Config is Laoded!");
        getServer().getConsoleSender().sendMessage(IxmeZa.prefix + "The Locations are Loaded!");
        getServer().getConsoleSender().sendMessage("");
        getServer().getConsoleSender().sendMessage("§7---------------------------------------------------------");
    }

    @Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage("§7----------| §e§lLucky Furnace By Emberfox §7|----------");
        getServer().getConsoleSender().sendMessage("");
        getServer().getConsoleSender().sendMessage(IxmeZa.prefix + "The Plugin §e§lLucky Furnace§e is §cunloaded");
        getServer().getConsoleSender().sendMessage("");
        getServer().getConsoleSender().sendMessage("§7---------------------------------------------------------");
    }

    public void onEvents() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new Event_BlockPlace(), this);
        pm.registerEvents(new Event_BlockBreak(), this);
        pm.registerEvents(new Event_FurnaceSmelt(), this);
    }

    public void onCommands() {
        // getCommand returns null unless the plugin's descriptor declares a LuckyFurnace command.
        getCommand("LuckyFurnace").setExecutor(new Cmd_LuckyFurnace());
    }
}
