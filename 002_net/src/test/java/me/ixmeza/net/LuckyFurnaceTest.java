/*
 * Checks the lucky-furnace plugin on a test server: crafting with a gold block in the middle,
 * storing a placed lucky furnace under its world and block position with the placer's yaw,
 * smelting with particles on the front face, and removal on break. Each test starts with no
 * locations file and a config with Luck probability 1, and Steve already online.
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

class LuckyFurnaceTest {
	File config = new File("plugins/IxmeZa-Lucky-Furnace/config.yml");
	File locations = new File("plugins/IxmeZa-Lucky-Furnace/locations.yml");
	List<String> lines;
	Server server;
	Player steve;

	@BeforeEach
	void load() throws Exception {
		// Deleting locations.yml keeps furnaces stored by earlier tests from counting.
		locations.delete();
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Luck probability: 1\n".getBytes(StandardCharsets.UTF_8));
		server = new Server();
		lines = server.lines;
		server.load(getClass().getClassLoader());
		steve = server.join("Steve");
	}

	/**
	 * The grid is given row by row, so GOLD_BLOCK fills the middle slot; the crafted item is
	 * placed at 1,64,-3 while Steve faces yaw.
	 */
	void placeLucky(float yaw) {
		server.craft(steve, FURNACE, FURNACE, FURNACE, FURNACE, GOLD_BLOCK, FURNACE, FURNACE, FURNACE, FURNACE);
		server.move(steve, 0, 64, 0, yaw);
		server.place(steve, 1, 64, -3);
	}

	boolean stored() {
		// A stored furnace is keyed as world_x_y_z from the block's world name and whole-number
		// position.
		return YamlConfiguration.loadConfiguration(locations).contains("world_1_64_-3");
	}

	@Test
	void craftsNamedFurnace() {
		ItemStack item = server.craft(steve, FURNACE, FURNACE, FURNACE, FURNACE, GOLD_BLOCK, FURNACE, FURNACE, FURNACE, FURNACE);
		assertEquals("§e§lLucky Furnace", item.getItemMeta().getDisplayName());
		// Nine furnaces with no gold middle match no recipe, so craft returns null.
		assertNull(server.craft(steve, FURNACE, FURNACE, FURNACE, FURNACE, FURNACE, FURNACE, FURNACE, FURNACE, FURNACE));
	}

	@Test
	void placingStoresOnlyLuckyFurnace() {
		// A plain furnace placed at the same spot is not stored; only the named item is.
		steve.getInventory().addItem(new ItemStack(FURNACE));
		server.place(steve, 1, 64, -3);
		assertFalse(stored());
		placeLucky(93.7F);
		// The stored yaw is the player's own, not rounded to a face, so 93.7 is kept within 0.01.
		assertEquals(93.7, YamlConfiguration.loadConfiguration(locations).getDouble("world_1_64_-3.yaw"), 0.01);
		assertTrue(lines.contains("[Steve] " + IxmeZa.prefix + "You placed a §e§lLucky Furnace."));
	}

	@Test
	void smeltingInLuckyFurnace() {
		placeLucky(90F);
		for (int i = 0; i < 20; i++) {
			// Twenty runs check that every random amount stays from 1 to 5.
			int amount = server.smelt(1, 64, -3, IRON_ORE, IRON_INGOT).getAmount();
			assertTrue(amount >= 1 && amount <= 5);
		}
		// The particle line is second last. At yaw 90 the particles sit 0.7 past the block centre
		// on +x: x 1.5+0.7=2.2, y 64+0.3, z -3+0.5=-2.5.
		assertEquals("particle SOUL_FIRE_FLAME x20 at 2.20 64.30 -2.50", lines.get(lines.size() - 2));
		// A furnace set straight into the world was never stored, so it smelts one ingot and adds
		// one line only.
		server.getWorlds().get(0).setType(5, 64, 5, FURNACE);
		int before = lines.size();
		assertEquals(1, server.smelt(5, 64, 5, IRON_ORE, IRON_INGOT).getAmount());
		assertEquals(before + 1, lines.size());
	}

	@Test
	void particlesFaceStoredYaw() {
		// Each face is 0.7 from the centre 1.5, -2.5: yaw -30 gives z -3.2, -100 gives x 0.8, 180
		// gives z -1.8, and 10 gives z -3.2 again.
		String[] faces = {"1.50 64.30 -3.20", "0.80 64.30 -2.50", "1.50 64.30 -1.80", "1.50 64.30 -3.20"};
		float[] yaws = {-30F, -100F, 180F, 10F};
		for (int i = 0; i < 4; i++) {
			placeLucky(yaws[i]);
			server.smelt(1, 64, -3, IRON_ORE, IRON_INGOT);
			assertEquals("particle SOUL_FIRE_FLAME x20 at " + faces[i], lines.get(lines.size() - 2));
		}
	}

	@Test
	void breakingRemovesLuckyFurnace() {
		placeLucky(0F);
		// Breaking some other block leaves the stored furnace.
		server.breakBlock(steve, 16, 4, -3);
		assertTrue(stored());
		server.breakBlock(steve, 1, 64, -3);
		assertFalse(stored());
		assertTrue(lines.contains("[Steve] " + IxmeZa.prefix + "You destroyed a §e§lLucky Furnace."));
		int before = lines.size();
		// Breaking the now empty spot again records nothing, so the stone break is the first new
		// line.
		server.breakBlock(steve, 1, 64, -3);
		server.getWorlds().get(0).setType(2, 64, 2, STONE);
		server.breakBlock(steve, 2, 64, 2);
		assertEquals("block STONE at 2 64 2 breaks", lines.get(before));
	}

	@Test
	void enableWritesConfig() throws Exception {
		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(saved.startsWith("# Lucky Furnace By Sample Author\n# Have Fun with this Plugin :D\n"));
		assertTrue(saved.contains("Luck probability: 1\n") && saved.contains("Luck range: 5\n") && saved.contains("Crafting table slot mid mid: GOLD_BLOCK\n"));
	}
}
