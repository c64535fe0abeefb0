// Stand-in for the Bukkit API: a plugin; its data folder is plugins/<name>, set before the main class is constructed.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();
	/** The name from plugin.yml of the plugin being constructed. */
	static String loading;
	private final String name = loading;
	private final File dataFolder = new File("plugins", name);
	private FileConfiguration config;

	protected JavaPlugin() {
		PLUGINS.put(getClass(), this);
	}

	/** Constructs the main class of a plugin of that name. */
	public static JavaPlugin create(Class<?> main, String name) throws ReflectiveOperationException {
		loading = name;
		return (JavaPlugin) main.getDeclaredConstructor().newInstance();
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> main) {
		return main.cast(PLUGINS.get(main));
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** config.yml of the data folder, loaded once. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The command that plugin.yml declares for this plugin, or null. */
	public PluginCommand getCommand(String name) {
		PluginCommand command = getServer().getCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
