/*
 * Builds the two kill reward stacks from the config each time they are called, resolving the
 * material names with Material.matchMaterial and the amounts with getInt.
 */
package me.ixmeza.net.stuff;

import me.ixmeza.net.main.IxmeZa;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Stuff {
	public static ItemStack killRewardItemsStoled() {
		return new ItemStack(Material.matchMaterial(IxmeZa.main.config.getString("Kill reward (Items stoled) Material")), IxmeZa.main.config.getInt("Kill reward (Items stoled) Amount"));
 	}
	
	public static ItemStack killReward() {
		return new ItemStack(Material.matchMaterial(IxmeZa.main.config.getString("Kill reward Material")), IxmeZa.main.config.getInt("Kill reward Amount"));
	}
}
