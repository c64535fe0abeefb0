/*
 * Handles the death of a registered stealer. If it had robbed a player, the stolen items go back
 * at that player's location, a larger reward drops where it died, and it leaves all three shared
 * maps; otherwise it drops the plain reward. Entries are read from IxmeZa's static maps before
 * they are removed.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main.IxmeZa;
import me.ixmeza.net.stuff.Stealer;
import me.ixmeza.net.stuff.Stuff;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Event_EntityDeath implements Listener {
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		// Only named entities whose UUID is still in stealers are handled, so any other death
		// keeps its vanilla behaviour.
		if ((e.getEntity().getCustomName() != null) && IxmeZa.stealers.containsKey(e.getEntity().getUniqueId())) {
			if (IxmeZa.player.containsKey(IxmeZa.stealers.get(e.getEntity().getUniqueId()))) {
				Player p = IxmeZa.player.get(IxmeZa.stealers.get(e.getEntity().getUniqueId()));
				
				Stealer stealer = IxmeZa.stealers.get(e.getEntity().getUniqueId());
				Inventory inv = IxmeZa.inv.get(stealer);
				
				// Return the stolen items at the robbed player's location
				ItemStack[] items = inv.getContents();
				for (int slot = 0; slot < inv.getSize(); slot++) {
					if (items[slot] != null) {
						// A pickup delay of 0 lets the robbed player collect each stack at once.
						p.getLocation().getWorld().dropItemNaturally(p.getLocation(), items[slot]).setPickupDelay(0);
						
					}
				}
				
				e.getEntity().getLocation().getWorld().dropItemNaturally(e.getEntity().getLocation(), Stuff.killRewardItemsStoled());
				
				IxmeZa.inv.remove(stealer);
				IxmeZa.player.remove(stealer);
				IxmeZa.stealers.remove(e.getEntity().getUniqueId());
				// Clearing the drops leaves the reward as the only item that comes from the
				// corpse.
				e.getDrops().clear();
			} else {
				// A stealer that stole nothing gives the plain reward, keeps its normal drops and
				// leaves stealers.
				e.getEntity().getLocation().getWorld().dropItemNaturally(e.getEntity().getLocation(), Stuff.killReward());
				IxmeZa.stealers.remove(e.getEntity().getUniqueId());
			}
		}
	}

}
