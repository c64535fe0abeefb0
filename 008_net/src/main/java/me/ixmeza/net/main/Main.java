/*
 * Bukkit plugin entry point: on enable it stores itself in a static field and writes default
 * message settings to the config file. It then logs a console message through HeadImage and
 * registers the chat listener, plus the join listener if enabled.
 */
package me.ixmeza.net.main;

import me.ixmeza.net.events.Event_AsyncPlayerChatEvent;
import me.ixmeza.net.events.Event_PlayerJoinEvent;
import me.ixmeza.net.stuff.HeadImage;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static String prefix = "§8[§bDeluxe Avatar Chat§8]§e ";
    public static Main main;
    FileConfiguration config = getConfig();

    @Override
    public void onEnable() {
        // This is set first because the listeners read their config through Main.main.
        main = this;
        loadConfig();
        HeadImage.consoleMessage("ExampleAuthor");
        loadEvents();
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    private void loadConfig() {
        config.addDefault("avatarOnJoin", true);
        config.addDefault("avatarOnJoinMessage", " §8[§b%player%§8]§a joined the server!");
        config.addDefault("messageLineOne", " §8[§b%player%§8]");
        config.addDefault("messageLineTwo", " §e> §a%msg%");
        config.options().copyDefaults(true);
        saveConfig();
    }

    private void loadEvents() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new Event_AsyncPlayerChatEvent(), this);
        // The flag is read only here at enable time, so the join listener stays registered or
        // absent for the whole run.
        if(config.getBoolean("avatarOnJoin")) pm.registerEvents(new Event_PlayerJoinEvent(), this);
    }

}
