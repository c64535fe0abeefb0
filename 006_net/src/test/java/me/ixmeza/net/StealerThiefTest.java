/*
 * Tests a configurable stealer variant: a custom name, taking either the whole inventory or one
 * stack, ignoring empty inventories, and death drops split between the victim's position and the
 * stealer's. Each test deletes config.yml and clears the static stealer maps. load then writes the
 * probability line plus the test's own settings and joins Steve.
 */
package me.ixmeza.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import me.ixmeza.net.main.IxmeZa;
import me.ixmeza.net.stuff.Stealer;

import net.minecraft.server.v1_16_R1.PathfinderGoalAvoidTarget;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StealerThiefTest {
	File config = new File("plugins/StealerThief/config.yml");
	List<String> lines;
	Server server;
	Player steve;

	@BeforeEach
	void start() {
		config.delete();
		IxmeZa.stealers.clear();
		IxmeZa.player.clear();
		IxmeZa.inv.clear();
	}

	void load(String settings) throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), ("Stealer spawn probability: 2\n" + settings).getBytes(StandardCharsets.UTF_8));
		server = new Server();
		lines = server.lines;
		server.load(getClass().getClassLoader());
		steve = server.join("Steve");
	}

	/**
	 * Checks for a vindicator before each spawn, so a stealer already present is returned without
	 * spawning more; gives null after 100 tries.
	 */
	Entity spawnStealer() {
		for (int i = 0; i < 100; i++) {
			for (Entity entity : server.getWorlds().get(0).getEntities()) {
				if (entity.getType() == EntityType.VINDICATOR) {
					return entity;
				}
			}
			server.spawn(EntityType.ZOMBIE, 3, 64, 3);
		}
		return null;
	}

	/**
	 * Moves Steve onto the stealer at 3,64,3 and returns its Stealer only if some stealer has
	 * recorded Steve as its victim.
	 */
	Stealer robbedBy(Entity entity) {
		server.move(steve, 3.5, 64, 3.5, 0F);
		return IxmeZa.player.containsValue(steve) ? IxmeZa.stealers.get(entity.getUniqueId()) : null;
	}

	@Test
	void spawnNearPlayerMayBecomeStealer() throws Exception {
		load("Stealer Name: Thief\n");
		Entity entity = spawnStealer();
		// The configured name gets the same §6§l colours as the default name.
		assertEquals("§6§lThief", entity.getCustomName());
		assertEquals(30F, IxmeZa.stealers.get(entity.getUniqueId()).getHealth());
		// Snowballs and armour stands never convert, so the map still holds one stealer.
		for (int i = 0; i < 40; i++) {
			server.spawn(EntityType.SNOWBALL, 3, 64, 3);
			server.spawn(EntityType.ARMOR_STAND, 3, 64, 3);
		}
		assertEquals(1, IxmeZa.stealers.size());
	}

	@Test
	void stealerTakesWholeInventoryButNotFromEmptyOne() throws Exception {
		load("");
		Entity entity = spawnStealer();
		// With an empty inventory, touching the stealer is no theft.
		server.move(steve, 2.5, 64, 2.5, 0F);
		assertNull(robbedBy(entity));
		steve.getInventory().addItem(new ItemStack(Material.DIAMOND, 5), new ItemStack(Material.DIRT, 2));
		Stealer stealer = robbedBy(entity);
		assertTrue(lines.contains("[Steve] " + IxmeZa.prefix + "I stoled your Items :D, you need to kill me if you want them back!"));
		assertNull(steve.getInventory().getItem(0));
		assertNull(steve.getInventory().getItem(1));
		assertEquals(5, IxmeZa.inv.get(stealer).getItem(0).getAmount());
		// In this variant the avoid goal is at index 2.
		assertTrue(stealer.goalSelector.goals.get(2) instanceof PathfinderGoalAvoidTarget);
	}

	@Test
	void withoutWholeInventoryStealerTakesHandElseFirstStack() throws Exception {
		load("Steal entire inventory: false\n");
		// Slot 0, the held slot, gets the diamonds and slot 1 the dirt.
		steve.getInventory().addItem(new ItemStack(Material.DIAMOND, 5), new ItemStack(Material.DIRT, 2));
		Entity entity = spawnStealer();
		Stealer first = robbedBy(entity);
		// The held diamonds go first; on the second theft slot 0 is empty, so the first filled
		// slot, dirt in 1, goes while the coal in 5 stays.
		assertEquals(Material.DIAMOND, IxmeZa.inv.get(first).getItem(0).getType());
		assertNull(steve.getInventory().getItem(0));
		steve.getInventory().setItem(5, new ItemStack(Material.COAL));
		// Removing the first vindicator lets spawnStealer find a new one.
		entity.remove();
		Stealer second = robbedBy(spawnStealer());
		assertEquals(Material.DIRT, IxmeZa.inv.get(second).getItem(0).getType());
		assertNull(steve.getInventory().getItem(1));
		assertEquals(Material.COAL, steve.getInventory().getItem(5).getType());
	}

	@Test
	void deathDropsStolenItemsAndRewards() throws Exception {
		load("");
		Entity plain = spawnStealer();
		server.kill(plain.getEntityId());
		// A stealer that stole nothing drops a diamond and an emerald where it stands.
		assertTrue(lines.contains("dropped ItemStack{DIAMOND x 1} at 3.00 64.00 3.00"));
		assertTrue(lines.contains("dropped ItemStack{EMERALD x 1} at 3.00 64.00 3.00"));
		lines.clear();
		Entity robber = spawnStealer();
		steve.getInventory().addItem(new ItemStack(Material.DIRT, 2));
		robbedBy(robber);
		server.move(steve, 10, 64, 10, 0F);
		server.kill(robber.getEntityId());
		// A stealer that robbed someone drops the reward in place of the emerald.
		assertTrue(lines.contains("dropped ItemStack{GOLDEN_APPLE x 4} at 3.00 64.00 3.00"));
		assertFalse(lines.contains("dropped ItemStack{EMERALD x 1} at 3.00 64.00 3.00"));
		// Stolen items appear at Steve's position with no pickup delay.
		for (Entity entity : server.getWorlds().get(0).getEntities()) {
			if (entity instanceof Item && ((Item) entity).getItemStack().getType() == Material.DIRT) {
				assertEquals("10.00 64.00 10.00", entity.getLocation().toString());
				assertEquals(0, ((Item) entity).getPickupDelay());
			}
		}
		assertTrue(lines.contains("dropped ItemStack{DIRT x 2} at 10.00 64.00 10.00"));
	}

	@Test
	void enableWritesDefaultsAndBanners() throws Exception {
		load("");
		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(saved.startsWith("# Stealer/Thief By ExampleDev\n"));
		// Here the reward is stored as two plain keys, a material and an amount.
		assertTrue(saved.contains("Kill reward (Items stoled) Material: GOLDEN_APPLE\nKill reward (Items stoled) Amount: 4\n"));
		assertTrue(saved.contains("Steal entire inventory: true\n"));
		assertTrue(lines.contains("§7[§e§lStealer§7] >§e The Plugin §e§lStealer§e is §aLoaded"));
		server.stop();
		assertTrue(lines.contains("§7[§e§lStealer§7] >§e The Plugin §e§lStealer§e is §cunloaded"));
	}
}
