// Stand-in for the Bukkit API: a world that keeps its blocks and entities; what a person would see prints a line.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
	}

	/** The entities now in this world, players among them. */
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		// Only prints, and ignores the offsets and extra, whereas Bukkit shows the particles to
		// players.
		Bukkit.getServer().print("particle " + particle + " x" + count + " at " + location);
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		Bukkit.getServer().print("dropped " + item + " at " + location);
		// The drop lands exactly at the location, while Bukkit adds a small random offset.
		Item drop = new Item(location, item.clone());
		addEntity(drop);
		return drop;
	}
}
