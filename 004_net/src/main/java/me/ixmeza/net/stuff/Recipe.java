/*
 * Registers one shaped 3x3 crafting recipe. Its result is the Lucky Furnace item renamed to the
 * configured "Item name", and its nine ingredients come from the "Crafting table slot ..." config
 * keys. addRecipe reads config through IxmeZa.main, so it can run only after onEnable has set main
 * and merged the defaults.
 */
package me.ixmeza.net.stuff;

import me.ixmeza.net.main2.IxmeZa;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Recipe {

    public static void addRecipe() {
        // Material.matchMaterial turns each configured name into a Material and returns null when
        // the name matches none.
        addNewRecipe(Stuff.getLuckyFurnace(), IxmeZa.main.config.getString("Item name"),
                Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot top left")),
                Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot top mid")),
                Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot top right")),
                Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot mid left")),
                Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot mid mid")),
                Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot mid right")),
                Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot bottom left")),
                Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot bottom mid")),
                Material.matchMaterial(IxmeZa.main.config.getString("Crafting table slot bottom right")));
    }

    /**
     * slot1 to slot9 run row by row, left to right: slot1 to slot3 are the top row and slot7 to
     * slot9 the bottom row.
     */
    private static void addNewRecipe(ItemStack item, String name, Material slot1, Material slot2, Material slot3, Material slot4, Material slot5, Material slot6, Material slot7, Material slot8, Material slot9) {
        // The display name is set on the ItemStack passed in, so the crafted result carries the
        // configured name.
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        item.setItemMeta(itemMeta);

        // The recipe is registered under one fixed key in the minecraft namespace.
        ShapedRecipe shapedRecipe = new ShapedRecipe(NamespacedKey.minecraft("34653"), item);

        // All nine symbols are distinct, so each cell binds to its own slot parameter. For
        // example, '&' in the middle of row two takes slot5, the "mid mid" key, which is gold
        // block by default.
        shapedRecipe.shape("]@!", "?&[", "(=)");
        shapedRecipe.setIngredient(']', slot1);
        shapedRecipe.setIngredient('@', slot2);
        shapedRecipe.setIngredient('!', slot3);
        shapedRecipe.setIngredient('?', slot4);
        shapedRecipe.setIngredient('&', slot5);
        shapedRecipe.setIngredient('[', slot6);
        shapedRecipe.setIngredient('(', slot7);
        shapedRecipe.setIngredient('=', slot8);
        shapedRecipe.setIngredient(')', slot9);

        // The recipe becomes craftable only once it is added to the server here. Building the
        // ShapedRecipe alone registers nothing.
        Bukkit.getServer().addRecipe(shapedRecipe);
    }
}
