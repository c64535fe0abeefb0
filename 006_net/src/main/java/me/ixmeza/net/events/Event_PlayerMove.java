/*
 * Makes a stealer rob a player who moves within about a block of it. Only stealers with no entry
 * in IxmeZa.player act, which means ones that have not robbed yet. Such a stealer switches to
 * fleeing from players and sends the steal message. Depending on the config, it takes the whole
 * inventory, the held item or the first filled slot, and records the victim and the loot in the
 * player and inv maps that the death handler later reads.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main.IxmeZa;
import me.ixmeza.net.stuff.Stealer;

import net.minecraft.server.v1_16_R1.EntityPlayer;
import net.minecraft.server.v1_16_R1.PathfinderGoalAvoidTarget;
import net.minecraft.server.v1_16_R1.PathfinderGoalPanic;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Event_PlayerMove implements Listener {
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// The nearby list is fetched anew on each pass of this loop, using a 1-block box around
		// the player.
		for (int nearbyIndex = 0; nearbyIndex < p.getNearbyEntities(1.0D, 1.0D, 1.0D).size(); nearbyIndex++) {
			Entity nearby = p.getNearbyEntities(1.0D, 1.0D, 1.0D).get(nearbyIndex);
			if ((IxmeZa.stealers.containsKey(nearby.getUniqueId())) &&
					(!IxmeZa.player.containsKey(IxmeZa.stealers.get(nearby.getUniqueId())))) {
				ItemStack[] playerItems = p.getInventory().getContents();
				
				// Nothing to steal from an empty inventory
				int empty = 0;
				for (int slot = 0; slot < p.getInventory().getSize(); slot++) {
					if (playerItems[slot] == null) {
						empty++;
					}
					// Returns as soon as the count reaches the inventory size, which can only
					// happen on the last slot when every slot was null.
					if (empty == p.getInventory().getSize()) {
						return;
					}
				}
				
				Stealer stealer = IxmeZa.stealers.get(nearby.getUniqueId());
				
				stealer.setAggressive(false);
				// Priorities 0 and 1 put avoiding players within 5 blocks and panicking ahead of
				// the stroll and look goals that the Stealer adds at 2 and 3.
				stealer.goalSelector
				.a(0, new PathfinderGoalAvoidTarget<EntityPlayer>(stealer, EntityPlayer.class, 5.0F, 1.0D, 1.0D));
			stealer.goalSelector.a(1, new PathfinderGoalPanic(stealer, 1.5D));
				
				p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Steal Message"));
				
				if (IxmeZa.main.config.getBoolean("Steal entire inventory") == true) {
					Inventory inv = Bukkit.createInventory(null, 45);
					
					ItemStack[] items = p.getInventory().getContents();
					for (int slot = 0; slot < p.getInventory().getSize(); slot++) {
						if (items[slot] != null) {
							inv.addItem(items[slot]);
						}
					}
					IxmeZa.player.put(stealer, p);
					IxmeZa.inv.put(stealer, inv);
					
					// The player's inventory is cleared only after every non-null stack has been
					// added to the new 45-slot inventory.
					p.getInventory().clear();
					continue;
				}
				
				Inventory inv = Bukkit.createInventory(null, 45);
				// With an item in hand only that stack is taken; with an empty hand the first
				// non-null slot is taken instead, by setting its type to AIR.
				if (p.getItemInHand().getType() != Material.AIR) {
					if (!IxmeZa.inv.containsKey(stealer)) {
						inv.addItem(p.getItemInHand());
						
						IxmeZa.player.put(stealer, p);
						IxmeZa.inv.put(stealer, inv);
						
						p.getInventory().removeItem(p.getItemInHand());
						return;
					}
					continue;
				}
				
				ItemStack[] items = p.getInventory().getContents();
				for (int slot = 0; slot < p.getInventory().getSize(); slot++) {
					if (items[slot] != null) {
						inv.addItem(items[slot]);
						
						IxmeZa.inv.put(stealer, inv);
						IxmeZa.player.put(stealer, p);
						
						p.getInventory().getItem(slot).setType(Material.AIR);
						return;
					}
				}
			}
		}
	}
}
