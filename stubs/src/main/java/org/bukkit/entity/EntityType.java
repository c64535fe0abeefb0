// Stand-in for the Bukkit API: entity types, each with what it drops on death here and whether it is living.
package org.bukkit.entity;

import org.bukkit.Material;

public enum EntityType {
	PLAYER, DROPPED_ITEM(false), ZOMBIE(Material.ROTTEN_FLESH), VINDICATOR(Material.EMERALD), SKELETON, CREEPER, SPIDER, COW, PIG,
	SHEEP, CHICKEN, THROWN_EXP_BOTTLE(false), ARROW(false), ITEM_FRAME(false), PHANTOM, ENDER_DRAGON, ENDER_PEARL(false),
	ENDER_CRYSTAL(false), ENDERMAN, GHAST, FISHING_HOOK(false), FIREBALL(false), FIREWORK(false), SMALL_FIREBALL(false),
	DRAGON_FIREBALL(false), SNOWBALL(false), ARMOR_STAND;

	private final Material drop;
	private final boolean alive;

	EntityType() {
		this(null, true);
	}

	EntityType(boolean alive) {
		this(null, alive);
	}

	EntityType(Material drop) {
		this(drop, true);
	}

	EntityType(Material drop, boolean alive) {
		this.drop = drop;
		this.alive = alive;
	}

	/** The item that this type drops when it dies, or null. */
	public Material getDrop() {
		return drop;
	}

	/** Whether an entity of this type is a living entity. */
	public boolean isAlive() {
		return alive;
	}
}
