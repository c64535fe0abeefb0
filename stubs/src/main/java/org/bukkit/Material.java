// Stand-in for the Bukkit API: the materials that the parts and the console use.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, GRASS_BLOCK, COBBLESTONE, SAND, GLASS, FURNACE, GOLD_BLOCK, GOLD_INGOT, IRON_ORE, IRON_INGOT,
	GOLD_ORE, COAL, DIAMOND, EMERALD, GOLDEN_APPLE, ROTTEN_FLESH, WOODEN_AXE, STONE_AXE, IRON_AXE,
	DIAMOND_AXE, FLINT_AND_STEEL, REDSTONE_TORCH, OAK_PLANKS, OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG,
	DARK_OAK_LOG, OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES;

	/** The material of exactly this name, or null. */
	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}

	/** Like getMaterial, but ignores case, a "minecraft:" start and spaces for underscores. */
	public static Material matchMaterial(String name) {
		return getMaterial(name.toUpperCase().replaceFirst("^MINECRAFT:", "").replace(' ', '_'));
	}
}
