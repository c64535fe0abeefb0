/*
 * Plugin entry point for the other classes. onEnable publishes the instance through the static
 * main field and writes config defaults. It then registers the avatar command and the listeners,
 * gated by config flags read at that moment. The static prefix, main and chatlist fields are
 * shared by the command and both listeners.
 */
package me.ixmeza.net.main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.ixmeza.net.commands.Cmd_avatar;
import me.ixmeza.net.events.Event_AsyncPlayerChatEvent;
import me.ixmeza.net.events.Event_PlayerJoinEvent;
import me.ixmeza.net.stuff.HeadImage;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static String prefix = "§8[§bDeluxe Avatar Chat§8]§e ";
	public static Main main;
	/**
	 * Captured when the plugin object is built; loadConfig adds its defaults to this same object
	 * before saving.
	 */
	FileConfiguration config = getConfig();
	/**
	 * Players who switched avatar chat on with the command; it is consulted only while
	 * avatarCommandOn is true. Synchronized, because the chat listener reads it on async threads.
	 */
	public static List<Player> chatlist = Collections.synchronizedList(new ArrayList<>());
	
	@Override
	public void onEnable() {
		
		// Assigned first because the command and listeners reach the config through Main.main.
		main = this;
		
		// Defaults must be in place before loadCommands and loadEvents read avatarCommandOn and
		// enableAllJoinMessages.
		loadConfig();
		HeadImage.consoleMessage("ExampleDev");
		loadCommands();
		loadEvents();
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
	}
	
	private void loadConfig() {
		config.addDefault("avatarOnJoin", true);
		config.addDefault("enableAllJoinMessages", true);
		config.addDefault("permissionsNeedForJoinMessage", false);
		config.addDefault("avatarOnJoinMessage", " §8[§b%player%§8]§a joined the server!");
		config.addDefault("joinMessageWithNoPermissions", "§8[§b%player%§8]§a joined the server!");
		config.addDefault("messageLineOne", " §8[§b%player%§8]");
		config.addDefault("messageLineTwo", " §e> §a%msg%");
		config.addDefault("noPermissions", "§cYou don't have the permission to use this command!");
		config.addDefault("avatarCommandOn", false);
		config.addDefault("avatarOnMessage", "You will §anow§e chat with your avatar!");
		config.addDefault("avatarOffMessage", "You will §cno longer§e chat with your avatar!");
		
		// copyDefaults writes missing keys into the live values, so saveConfig stores them in the
		// file while keeping values already set there.
		config.options().copyDefaults(true);
		saveConfig();
	}
	
	private void loadCommands() {
		
		// Checked once at enable: with the flag false, this plugin gives the avatar command no
		// executor.
		if(config.getBoolean("avatarCommandOn") == true) {
			getCommand("avatar").setExecutor(new Cmd_avatar());
		}
	}
	
	private void loadEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Event_AsyncPlayerChatEvent(), this);
		// With enableAllJoinMessages false, the join listener is never registered, so joins keep
		// the server's default message.
		if(config.getBoolean("enableAllJoinMessages") == true) {
			pm.registerEvents(new Event_PlayerJoinEvent(), this);
		}
	}
}
