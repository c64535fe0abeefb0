/*
 * Rewards the killing of a tracked stealer: it drops loot set in the config and loses its entries
 * in the shared maps. If it had robbed a player, that player's items are dropped back as well.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main.IxmeZa;
import me.ixmeza.net.staff.Stealer;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Event_EntityDeath implements Listener{
	
	public FileConfiguration config = IxmeZa.getPlugin(IxmeZa.class).getConfig();
	
	
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		// Only named entities can be stealers, so this check skips the map lookups for ordinary
		// mobs.
		if(e.getEntity().getCustomName() != null) {
			
			if(IxmeZa.stealers.containsKey(e.getEntity().getUniqueId())) {
				if(IxmeZa.player.containsKey(IxmeZa.stealers.get((e.getEntity().getUniqueId())))) {
					Player p = IxmeZa.player.get(IxmeZa.stealers.get((e.getEntity().getUniqueId())));
					Stealer stealer = IxmeZa.stealers.get((e.getEntity().getUniqueId()));
					Inventory inv = IxmeZa.inv.get(stealer);
					ItemStack[] items = inv.getContents();
					// Each non-null stack held for this stealer is dropped at the robbed player's
					// current location, not at the death spot.
					for(int slot = 0; slot < inv.getSize(); slot++) {
						if(items[slot]!=null) {
							p.getLocation().getWorld().dropItemNaturally(p.getLocation(), items[slot]);
						}
					}
					
					e.getEntity().getLocation().getWorld().dropItemNaturally(e.getEntity().getLocation(), config.getItemStack("Kill reward (Items stoled)"));
					
					// The stealer is removed from all three shared maps, so a later lookup finds
					// nothing.
					IxmeZa.inv.remove(stealer);
					IxmeZa.player.remove(stealer);
					IxmeZa.stealers.remove(e.getEntity().getUniqueId());
				}else {
					// A stealer without a victim entry never robbed anyone and only gives the
					// plain kill reward.
					e.getEntity().getLocation().getWorld().dropItemNaturally(e.getEntity().getLocation(), config.getItemStack("Kill reward"));
					IxmeZa.stealers.remove(e.getEntity().getUniqueId());
				}
			}
			
		}
	}

}
