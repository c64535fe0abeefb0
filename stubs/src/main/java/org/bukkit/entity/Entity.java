// Stand-in for the Bukkit API: an entity of a world, with a number that the console names it by.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final EntityType type;
	private final UUID uniqueId;
	private Location location;
	private String customName;

	public Entity(EntityType type, Location location) {
		this(type, location, UUID.randomUUID());
	}

	public Entity(EntityType type, Location location, UUID uniqueId) {
		this.type = type;
		this.location = location.clone();
		this.uniqueId = uniqueId;
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	/** The other entities of its world within x, y and z of it. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity other : getWorld().getEntities()) {
			Location at = other.location;
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}

	public void remove() {
		getWorld().removeEntity(this);
	}
}
