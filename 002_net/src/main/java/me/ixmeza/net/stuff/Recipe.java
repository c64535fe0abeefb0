/*
 * Builds one shaped crafting recipe for the lucky furnace from nine material names in config.yml
 * and registers it with the server.
 */
package me.ixmeza.net.stuff;

import me.ixmeza.net.main2.IxmeZa;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Recipe {
	
	 public static void addRecipe(){
		 // matchMaterial turns each configured name into a Material, giving null for a name it
		 // does not recognise; slots are passed in reading order, top left to bottom right.
		 addNewRecipe(Stuff.getLuckyFurnace(), IxmeZa.main.config.getString("Item name"), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot top left")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot top mid")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot top right")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot mid left")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot mid mid")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot mid right")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot bottom left")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot bottom mid")), Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot bottom right")));
	 }
	 
	 private static void addNewRecipe(ItemStack item, String name, Material slot1, Material slot2, Material slot3, Material slot4, Material slot5, Material slot6, Material slot7, Material slot8, Material slot9){
	        // The display name is set again from the passed name, though getLuckyFurnace already
	        // applied the same config value.
	        ItemMeta itemMeta = item.getItemMeta();
	        itemMeta.setDisplayName(name);
	        item.setItemMeta(itemMeta);
	        // The result is this named furnace stack, which is what lets the place handler
	        // recognise a crafted lucky furnace by its display name.
	        ShapedRecipe shapedRecipe = new ShapedRecipe(item);
	        // each symbol stands for one crafting slot, row by row
	        shapedRecipe.shape("]@!", "?&[", "(=)");
	        // Symbol order follows the shape strings: ']' is slot1 at top left and ')' is slot9 at
	        // bottom right.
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
