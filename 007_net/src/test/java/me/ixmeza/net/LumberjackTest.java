package me.ixmeza.net;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LumberjackTest {
	File config = new File("plugins/AdvancedLumberjack/config.yml");
	List<String> lines;
	Server server;
	World world;
	Player steve, alex;
	/**
	 * p is the plugin's prefix as Steve sees it.
	 */
	String pre = "§7[§e§lAdvanced Lumberjack§r§7] >§e ", p = "[Steve] " + pre;

	@BeforeEach
	void load() throws Exception {
		// Deleting the config makes onEnable write its defaults, which
		// enableWritesConfigAndBanners reads back.
		config.delete();
		server = new Server();
		lines = server.lines;
		server.load(getClass().getClassLoader());
		world = server.getWorlds().get(0);
		steve = server.join("Steve");
		steve.setOp(true);
		alex = server.join("Alex");
	}

	@Test
	void craftingGivesTheAxe() {
		// The nine materials fill the grid row by row, so their order is the recipe's shape; when
		// nothing matches, craft gives null.
		ItemStack axe = server.craft(steve, FLINT_AND_STEEL, OAK_LEAVES, FLINT_AND_STEEL, OAK_LOG, IRON_AXE, BIRCH_LOG, REDSTONE_TORCH, BIRCH_LEAVES, REDSTONE_TORCH);
		assertEquals(IRON_AXE, axe.getType());
		assertEquals("Iron axe", axe.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("§cLumberjack"), axe.getItemMeta().getLore());
	}

	@Test
	void commandBranches() {
		steve.chat("/Lumberjack give");
		// The bare give and the self-named give both reach Steve, hence the count of 2.
		steve.chat("/Lumberjack give Steve");
		assertEquals(2, lines.stream().filter(l -> l.equals(p + "You received a §cLumberjack§e axe!")).count());
		steve.chat("/Lumberjack give Alex");
		assertTrue(lines.contains("[Alex] " + pre + "You received a §cLumberjack§e axe!"));
		assertEquals(Arrays.asList("§cLumberjack"), alex.getInventory().getItem(0).getItemMeta().getLore());
		assertTrue(lines.contains(p + "The player §c§lAlex§r§e received a §cLumberjack!"));
		steve.chat("/Lumberjack give Bob");
		assertTrue(lines.contains(p + "The player §c§lBob§r§e is not §aonline!"));
		steve.chat("/Lumberjack a b c");
		assertTrue(lines.contains(p + "/Lumberjack give | Gives you a Lumberjack axe"));
		alex.chat("/Lumberjack give");
		assertTrue(lines.contains("[Alex] " + pre + "You do not have the necessary permission to use this command."));
		server.dispatchCommand(server.getConsoleSender(), "Lumberjack give");
		assertTrue(lines.contains(pre + "This command is only for player's"));
	}

	@Test
	void axeFellsJoinedLogsOnly() {
		for (int y = 64; y < 69; y++) {
			world.setType(0, y, 0, OAK_LOG);
			world.setType(5, y, 0, OAK_LOG);
		}
		// The birch log touches the column and must fall with it; the oak log at 1 68 1 touches it
		// only diagonally and the leaves are no log, so both must stay.
		world.setType(1, 67, 0, BIRCH_LOG);
		world.setType(1, 68, 1, OAK_LOG);
		world.setType(0, 69, 0, OAK_LEAVES);
		steve.chat("/Lumberjack give");
		server.breakBlock(steve, 0, 64, 0);
		for (int y = 64; y < 69; y++) {
			assertEquals(AIR, world.getType(0, y, 0));
		}
		assertEquals(AIR, world.getType(1, 67, 0));
		assertEquals(OAK_LOG, world.getType(1, 68, 1));
		assertEquals(OAK_LEAVES, world.getType(0, 69, 0));
		// Six means the five column logs plus the birch log.
		assertEquals(6, broken());
		// Slot 0 held the given axe; a plain iron axe there breaks only the struck block, so the
		// count only rises to 7.
		steve.getInventory().setItem(0, new ItemStack(IRON_AXE));
		server.breakBlock(steve, 5, 64, 0);
		assertEquals(OAK_LOG, world.getType(5, 65, 0));
		assertEquals(7, broken());
	}

	long broken() {
		return lines.stream().filter(l -> l.endsWith("breaks")).count();
	}

	@Test
	void enableWritesConfigAndBanners() throws Exception {
		String saved = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		assertTrue(saved.startsWith("# Advanced Lumberjack By ExampleDev\n# Have Fun with this Plugin :D"));
		assertTrue(saved.contains("Crafting table slot bottom mid: BIRCH_LEAVES"));
		assertTrue(lines.contains(pre + "The Plugin §e§lAdvanced Lumberjack§e is §aLoaded"));
		// stop calls each plugin's onDisable, which prints the unloaded banner.
		server.stop();
		assertTrue(lines.contains(pre + "The Plugin §e§lAdvanced Lumberjack§e is §cunloaded"));
	}
}
