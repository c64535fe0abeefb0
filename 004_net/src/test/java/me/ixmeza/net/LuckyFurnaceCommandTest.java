/*
 * Covers the lucky-furnace plugin again with its /LuckyFurnace command. Crafting, placing,
 * smelting and breaking are checked as before, and give is tried on oneself, on an online player
 * found by the start of the name, and on a missing player. Players without op and the console are
 * refused. Each test deletes the locations file, writes Luck probability 1, and joins Steve as op
 * and Alex without op.
 */
package me.ixmeza.net;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import me.ixmeza.net.main2.IxmeZa;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LuckyFurnaceCommandTest {
	File config = new File("plugins/IxmeZa-Lucky-Furnace/config.yml");
	File locations = new File("plugins/IxmeZa-Lucky-Furnace/locations.yml");
	List<String> lines;
	Server server;
	Player steve, alex;
	/**
	 * s and a are the starts of lines sent to Steve and to Alex.
	 */
	String s, a;

	@BeforeEach
	void load() throws Exception {
		locations.delete();
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Luck probability: 1\n".getBytes(StandardCharsets.UTF_8));
		server = new Server();
		lines = server.lines;
		server.load(getClass().getClassLoader());
		steve = server.join("Steve");
		steve.setOp(true);
		alex = server.join("Alex");
		s = "[Steve] " + IxmeZa.prefix;
		a = "[Alex] " + IxmeZa.prefix;
	}

	ItemStack craft() {
		return server.craft(steve, FURNACE, FURNACE, FURNACE, FURNACE, GOLD_BLOCK, FURNACE, FURNACE, FURNACE, FURNACE);
	}

	void placeLucky() {
		craft();
		server.move(steve, 0, 64, 0, 90F);
		server.place(steve, 1, 64, -3);
	}

	/**
	 * True if hotbar slot 0 holds an item with the lucky display name.
	 */
	boolean lucky(Player p) {
		ItemStack hand = p.getInventory().getItem(0);
		return hand != null && hand.getItemMeta().getDisplayName().equals("§e§lLucky Furnace");
	}

	@Test
	void crafts() {
		assertEquals("§e§lLucky Furnace", craft().getItemMeta().getDisplayName());
	}

	@Test
	void placeStores() {
		placeLucky();
		// Yaw 90 is stored as given.
		assertEquals(90, YamlConfiguration.loadConfiguration(locations).getInt("world_1_64_-3.yaw"));
		assertTrue(lines.contains(s + "You placed a §e§lLucky Furnace."));
	}

	@Test
	void smeltIsLucky() {
		placeLucky();
		int amount = server.smelt(1, 64, -3, IRON_ORE, IRON_INGOT).getAmount();
		assertTrue(amount >= 1 && amount <= 5);
		// At yaw 90 the particles sit 0.7 past the centre on +x: x 1.5+0.7=2.2, y 64.3, z -2.5.
		assertEquals("particle SOUL_FIRE_FLAME x20 at 2.20 64.30 -2.50", lines.get(lines.size() - 2));
	}

	@Test
	void breakRemoves() {
		placeLucky();
		server.breakBlock(steve, 1, 64, -3);
		assertFalse(YamlConfiguration.loadConfiguration(locations).contains("world_1_64_-3"));
		assertTrue(lines.contains(s + "You destroyed a §e§lLucky Furnace."));
	}

	@Test
	void enableWritesConfigAndBanners() throws Exception {
		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(saved.startsWith("# Lucky Furnace By Emberfox\n# Have Fun with this Plugin :D\n"));
		assertTrue(saved.contains("Luck probability: 1\n") && saved.contains("Player is not online message: The player §c§l%player%§r§e is not §aonline!\n"));
		assertTrue(lines.contains(IxmeZa.prefix + "The Plugin §e§lLucky Furnace§e is §aLoaded"));
		server.stop();
		assertTrue(lines.contains(IxmeZa.prefix + "The Plugin §e§lLucky Furnace§e is §cunloaded"));
	}

	@Test
	void commandHelpAndGiveToSelf() {
		steve.chat("/LuckyFurnace");
		// Three arguments are too many, so the help line is shown again: two help lines and no
		// item.
		steve.chat("/LuckyFurnace give Alex x");
		assertEquals(2, lines.stream().filter((s + "/LuckyFurnace give | Gives you a Lucky Furnace")::equals).count());
		assertFalse(lucky(steve));
		steve.chat("/LuckyFurnace give");
		assertTrue(lucky(steve) && lines.contains(s + "You received a §lLucky Furnace!"));
		// The inventory is cleared so that lucky only passes if the next give adds the item.
		steve.getInventory().clear();
		int before = lines.size();
		// st is the start of Steve's name in another case, so he gets the item and the self
		// message comes first.
		steve.chat("/LuckyFurnace give st");
		assertTrue(lucky(steve) && lines.get(before).equals(s + "You received a §lLucky Furnace!"));
	}

	@Test
	void commandGivesOtherOrRefuses() {
		steve.chat("/LuckyFurnace give al");
		assertTrue(lucky(alex) && lines.contains(a + "You received a §lLucky Furnace!"));
		// The sender's reply repeats the typed name, al, not the full name.
		assertTrue(lines.contains(s + "The player §c§lal§r§e received a §lLucky Furnace!"));
		steve.chat("/LuckyFurnace give Bob");
		assertTrue(lines.contains(s + "The player §c§lBob§r§e is not §aonline!"));
		alex.chat("/LuckyFurnace give");
		assertTrue(lines.contains(a + "You do not have the necessary permission to use this command."));
		// The console is refused because give needs a player.
		server.dispatchCommand(server.getConsoleSender(), "LuckyFurnace give");
		assertTrue(lines.contains(IxmeZa.prefix + "This command is only for player's"));
	}
}
