/*
 * Tests the stealer plugin: a zombie spawned near a player may become a named vindicator stealer.
 * A stealer takes the player's inventory on contact, then avoids a target, and on death drops the
 * loot and a configured reward. Static maps in IxmeZa link each stealer to its entity id, its
 * victim and its stolen inventory. They outlive each server, so they are emptied before every
 * test.
 */
package me.ixmeza.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import me.ixmeza.net.main.IxmeZa;
import me.ixmeza.net.staff.Stealer;

import net.minecraft.server.v1_16_R1.PathfinderGoalAvoidTarget;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StealerTest {
	File config = new File("plugins/Stealer/config.yml");
	List<String> lines;
	Server server;
	Player steve;

	@BeforeEach
	void start() throws Exception {
		config.getParentFile().mkdirs();
		// The config is written before load, so this probability replaces the default.
		Files.write(config.toPath(), "Stealer spawn probability: 2\n".getBytes(StandardCharsets.UTF_8));
		IxmeZa.stealers.clear();
		IxmeZa.player.clear();
		IxmeZa.inv.clear();
		load();
	}

	void load() throws Exception {
		server = new Server();
		lines = server.lines;
		server.load(getClass().getClassLoader());
		steve = server.join("Steve");
	}

	/**
	 * The first vindicator in the world, or null if there is none.
	 */
	Entity vindicator() {
		for (Entity entity : server.getWorlds().get(0).getEntities()) {
			if (entity.getType() == EntityType.VINDICATOR) {
				return entity;
			}
		}
		return null;
	}

	Entity spawnStealer() {
		// Conversion is random, so zombies are spawned until a vindicator exists, at most 100
		// times; the result may still be null.
		for (int i = 0; i < 100 && vindicator() == null; i++) {
			server.spawn(EntityType.ZOMBIE, 3, 64, 3);
		}
		return vindicator();
	}

	@Test
	void spawnNearPlayerMayBecomeStealer() {
		Entity entity = spawnStealer();
		Stealer stealer = IxmeZa.stealers.get(entity.getUniqueId());
		assertEquals("§6§lStealer", entity.getCustomName());
		// The vindicator takes the zombie's exact place.
		assertEquals("3.00 64.00 3.00", entity.getLocation().toString());
		assertTrue(stealer.getCustomNameVisible());
		// 30 is the default Stealer Health.
		assertEquals(30F, stealer.getHealth());
		entity.remove();
		// None of these 200 spawns may convert: other entity types, and zombies at y 69 or x 41.
		for (int i = 0; i < 40; i++) {
			server.spawn(EntityType.ENDERMAN, 3, 64, 3);
			server.spawn(EntityType.SNOWBALL, 3, 64, 3);
			server.spawn(EntityType.ARMOR_STAND, 3, 64, 3);
			server.spawn(EntityType.ZOMBIE, 3, 69, 3);
			server.spawn(EntityType.ZOMBIE, 41, 64, 3);
		}
		assertNull(vindicator());
	}

	@Test
	void stealerTakesWholeInventoryOnce() {
		Stealer stealer = IxmeZa.stealers.get(spawnStealer().getUniqueId());
		steve.getInventory().addItem(new ItemStack(Material.DIAMOND, 5), new ItemStack(Material.DIRT, 2));
		// Touching the stealer triggers the theft; the second move checks that it happens only
		// once.
		server.move(steve, 1, 63, 1, 0F);
		// Both stacks, diamonds and dirt, are now in the stealer's inventory.
		assertEquals(2, Arrays.stream(IxmeZa.inv.get(stealer).getContents()).filter(Objects::nonNull).count());
		server.move(steve, 2, 64, 2, 0F);
		assertEquals(1, Collections.frequency(lines, "[Steve] " + IxmeZa.prefix + "I stoled your Items :D, you need to kill me if you want them back!"));
		assertEquals(steve, IxmeZa.player.get(stealer));
		assertTrue(steve.getInventory().getItem(0) == null && steve.getInventory().getItem(1) == null);
		// After the theft the stealer is not aggressive and its first goal avoids a target.
		assertFalse(stealer.isAggressive());
		assertTrue(stealer.goalSelector.goals.get(0) instanceof PathfinderGoalAvoidTarget);
	}

	@Test
	void deathDropsStolenItemsAndSavedReward() throws Exception {
		Entity plain = spawnStealer();
		// Killed before any theft, a stealer drops default loot at its own spot.
		server.kill(plain.getEntityId());
		assertTrue(lines.contains("dropped ItemStack{DIAMOND x 2} at 3.00 64.00 3.00"));
		// Stopping the server saves the config; the reward amount is then edited for the next
		// load.
		server.stop();
		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		// The reward is stored as a serialised ItemStack, so its amount line can be edited in
		// place.
		Files.write(config.toPath(), saved.replace("amount: 4", "amount: 3").getBytes(StandardCharsets.UTF_8));
		load();
		Entity robber = spawnStealer();
		steve.getInventory().addItem(new ItemStack(Material.DIAMOND, 5));
		server.move(steve, 3, 64, 3, 0F);
		server.move(steve, 10, 64, 10, 0F);
		// The stolen diamonds drop at Steve's position 10,10 and the reward drops where the
		// stealer stood.
		server.kill(robber.getEntityId());
		assertTrue(lines.contains("dropped ItemStack{DIAMOND x 5} at 10.00 64.00 10.00"));
		assertTrue(lines.contains("dropped ItemStack{GOLDEN_APPLE x 3} at 3.00 64.00 3.00"));
		// Death removes the stealer and its link to its victim.
		assertFalse(IxmeZa.stealers.containsKey(robber.getUniqueId()) || IxmeZa.player.containsValue(steve));
	}

	@Test
	void enableWritesDefaultsAndBanners() throws Exception {
		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(saved.contains("Stealer spawn probability: 2\n"));
		assertTrue(saved.contains("Kill reward (Items stoled):\n  ==: org.bukkit.inventory.ItemStack\n  type: GOLDEN_APPLE\n  amount: 4\n"));
		assertTrue(saved.contains("Stealer Health: 30\n"));
		assertTrue(lines.contains("§7[§e§lStealer§7] >§e The Plugin §e§lStealer§e is §aLoaded"));
		server.stop();
		assertTrue(lines.contains("§7[§e§lStealer§7] >§e The Plugin §e§lStealer§e is §cunloaded"));
	}
}
