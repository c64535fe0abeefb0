// Stand-in for the Bukkit API: a crafting recipe of up to three rows of ingredient symbols.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private final Map<Character, Material> ingredients = new HashMap<>();
	private String[] rows = {};

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ShapedRecipe(NamespacedKey key, ItemStack result) {
		this(result);
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char symbol, Material material) {
		ingredients.put(symbol, material);
		return this;
	}

	@Override
	public ItemStack getResult() {
		return result.clone();
	}

	/** Whether nine materials, row by row (null or AIR for an empty slot), fill the grid as the shape asks. */
	public boolean matches(Material[] grid) {
		for (int cell = 0; cell < 9; cell++) {
			int row = cell / 3, column = cell % 3;
			Material wanted = row < rows.length && column < rows[row].length() ? ingredients.get(rows[row].charAt(column)) : null;
			Material given = grid[cell] == Material.AIR ? null : grid[cell];
			if (wanted != given) {
				return false;
			}
		}
		return true;
	}
}
