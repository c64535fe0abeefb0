/*
 * Builds the crafting recipe for the Lumberjack axe. Each of the nine crafting table slot settings
 * is turned into a Material with Material.matchMaterial and placed into a 3x3 shaped recipe whose
 * result is the item from Stuff.getAxe, which is then registered with the server.
 */
package me.ixmeza.net.stuff;

import me.ixmeza.net.main30.IxmeZa;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class Recipe{
	
	public static void addRecipe() {
		// The arguments go row by row, top left to bottom right, so they land in slot1 through
		// slot9 in grid order.
		addNewRecipe(Stuff.getAxe(), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot top left")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot top mid")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot top right")),
										Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot mid left")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot mid mid")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot mid right")),
										Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot bottom left")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot bottom mid")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot bottom right")));
	}
	
	private static void addNewRecipe(ItemStack item, Material slot1, Material slot2, Material slot3, Material slot4, Material slot5, Material slot6, Material slot7, Material slot8, Material slot9) {
		ShapedRecipe shapedRecipe = new ShapedRecipe(NamespacedKey.minecraft("12742"), item);
		// Each symbol marks one grid cell: the three strings are the top, middle and bottom rows,
		// and the setIngredient calls bind slot1 to the top left cell through slot9 to the bottom
		// right.
		shapedRecipe.shape("]@!","?&[","(=)");
		shapedRecipe.setIngredient(']', slot1);
		shapedRecipe.setIngredient('@', slot2);
		shapedRecipe.setIngredient('!', slot3);
		shapedRecipe.setIngredient('?', slot4);
		shapedRecipe.setIngredient('&', slot5);
		shapedRecipe.setIngredient('[', slot6);
		shapedRecipe.setIngredient('(', slot7);
		shapedRecipe.setIngredient('=', slot8);
		shapedRecipe.setIngredient(')', slot9);
		Bukkit.getServer().addRecipe(shapedRecipe);
	}
}
