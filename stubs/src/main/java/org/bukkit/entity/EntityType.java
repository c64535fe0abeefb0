// Stand-in for the Bukkit API: entity types, each with what it drops on death here.
package org.bukkit.entity;

import org.bukkit.Material;

public enum EntityType {
	PLAYER, DROPPED_ITEM, ZOMBIE(Material.ROTTEN_FLESH), VINDICATOR(Material.EMERALD), SKELETON, CREEPER, SPIDER, COW, PIG,
	SHEEP, CHICKEN, THROWN_EXP_BOTTLE, ARROW, ITEM_FRAME, PHANTOM, ENDER_DRAGON, ENDER_PEARL, ENDER_CRYSTAL, ENDERMAN, GHAST,
	FISHING_HOOK, FIREBALL, FIREWORK, SMALL_FIREBALL, DRAGON_FIREBALL;

	private final Material drop;

	EntityType() {
		this(null);
	}

	EntityType(Material drop) {
		this.drop = drop;
	}

	/** The item that this type drops when it dies, or null. */
	public Material getDrop() {
		return drop;
	}
}
