/*
 * Builds a new single axe on each call, using the material, display name and lore line from the
 * config, with & colour codes turned into §.
 */
package me.ixmeza.net.stuff;

import java.util.ArrayList;

import me.ixmeza.net.main30.IxmeZa;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Stuff {
	
	public static ItemStack getAxe() {
		ItemStack item = new ItemStack(Material.getMaterial(IxmeZa.main.config.getString("Item material")), 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(IxmeZa.main.config.getString("Item name").replaceAll("&", "§"));
		item.setItemMeta(meta);
		ArrayList<String> lore = new ArrayList<>();
		if(meta.hasLore()) {
			lore.addAll(meta.getLore());
		}
		lore.add(IxmeZa.main.config.getString("Item lore").replaceAll("&", "§"));
		meta.setLore(lore);
		// Set again because the earlier setItemMeta ran before the lore was added to meta.
		item.setItemMeta(meta);
		return item;
	}
	
}
