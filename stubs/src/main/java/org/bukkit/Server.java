// Stand-in for the Bukkit server: one world, the players, the plugins with their commands and recipes, and what players do.
// Each line that a person would see is printed and kept in lines.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_16_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	/** Every line printed so far. */
	public final List<String> lines = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final World world = new CraftWorld("world");
	private final List<Player> players = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Recipe> recipes = new ArrayList<>();
	private final Set<String> operators = new HashSet<>();

	/** A new server becomes the one that Bukkit serves. */
	public Server() {
		Bukkit.server = this;
	}

	public void print(String line) {
		lines.add(line);
		System.out.println(line);
	}

	/** Loads and enables the plugin of a jar. */
	public JavaPlugin load(File jar) throws Exception {
		return load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
	}

	/** Loads and enables the plugin whose plugin.yml the class loader holds. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = JavaPlugin.create(loader.loadClass((String) description.get("main")), (String) description.get("name"));
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Object> entry : declared.entrySet()) {
				Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
				commands.put(entry.getKey().toLowerCase(), new PluginCommand(entry.getKey(), usage == null ? "/<command>" : usage.toString(), plugin));
			}
		}
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Disables the plugins. */
	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	/** The online player of that name, else the first whose name starts so, case ignored. */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		for (Player player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	/** Runs a command line without its '/'. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Remembers the name as an operator's, online or not: the player is one now and at each join. */
	public void op(String name) {
		operators.add(name.toLowerCase());
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				player.setOp(true);
			}
		}
	}

	/** The player joins at 0 64 0; the join message, unless a listener makes it null, goes to everyone. */
	public Player join(String name) {
		Player player = new Player(name, new Location(world, 0, 64, 0));
		player.setOp(operators.contains(name.toLowerCase()));
		players.add(player);
		world.addEntity(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			for (Player online : getOnlinePlayers()) {
				online.sendMessage(event.getJoinMessage());
			}
		}
		return player;
	}

	/** The player leaves the server and the world; the others see that the player left. */
	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player);
		player.remove();
		for (Player online : getOnlinePlayers()) {
			online.sendMessage("§e" + player.getName() + " left the game");
		}
	}

	/** The player moves there, unless a listener cancels the move. */
	public void move(Player player, double x, double y, double z, float yaw) {
		Location from = player.getLocation();
		player.teleport(new Location(world, x, y, z, yaw, 0F));
		PlayerMoveEvent event = new PlayerMoveEvent(player);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			player.teleport(from);
		}
	}

	/** Crafts from nine materials, row by row: the result of the matching shaped recipe goes to the player. */
	public ItemStack craft(Player player, Material... grid) {
		for (Recipe recipe : recipes) {
			if (recipe instanceof ShapedRecipe && ((ShapedRecipe) recipe).matches(grid)) {
				print(player.getName() + " crafts " + recipe.getResult());
				player.getInventory().addItem(recipe.getResult());
				return recipe.getResult();
			}
		}
		print("no recipe matches");
		return null;
	}

	/** The player places the item in hand there; one item leaves the hand unless a listener cancels. */
	public void place(Player player, int x, int y, int z) {
		ItemStack hand = player.getItemInHand();
		if (hand.getType() == Material.AIR) {
			return;
		}
		Block block = world.getBlockAt(x, y, z);
		Material before = block.getType();
		block.setType(hand.getType());
		BlockPlaceEvent event = new BlockPlaceEvent(block, player);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			block.setType(before);
		} else {
			hand.setAmount(hand.getAmount() - 1);
		}
	}

	/** The player breaks the block there; unless a listener cancels, it becomes AIR and drops. */
	public void breakBlock(Player player, int x, int y, int z) {
		Block block = world.getBlockAt(x, y, z);
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			block.breakNaturally();
		}
	}

	/** The furnace there smelts one source item into the result; gives the result stack. */
	public ItemStack smelt(int x, int y, int z, Material source, Material result) {
		FurnaceSmeltEvent event = new FurnaceSmeltEvent(world.getBlockAt(x, y, z), new ItemStack(result));
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			return null;
		}
		print("furnace at " + x + " " + y + " " + z + " smelts " + source + " into " + event.getResult());
		return event.getResult();
	}

	/** An entity spawns there, unless a listener cancels. */
	public Entity spawn(EntityType type, double x, double y, double z) {
		Entity entity = new Entity(type, new Location(world, x, y, z));
		world.addEntity(entity);
		EntitySpawnEvent event = new EntitySpawnEvent(entity);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			entity.remove();
		}
		return entity;
	}

	/** The entity of that number dies and its drops fall. */
	public void kill(int id) {
		for (Entity entity : world.getEntities()) {
			if (entity.getEntityId() == id) {
				List<ItemStack> drops = new ArrayList<>();
				if (entity.getType().getDrop() != null) {
					drops.add(new ItemStack(entity.getType().getDrop()));
				}
				pluginManager.callEvent(new EntityDeathEvent(entity, drops));
				entity.remove();
				for (ItemStack drop : drops) {
					world.dropItemNaturally(entity.getLocation(), drop);
				}
				return;
			}
		}
		print("no entity " + id);
	}
}
