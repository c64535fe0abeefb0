/*
 * Makes a stealer rob a player who moves within 2 blocks horizontally and 1 vertically of it. The
 * first time a tracked stealer is reached, it switches to fleeing and the player is recorded as
 * its victim in the shared player map. The player's items are moved into a new inventory kept in
 * the shared inv map, for the death listener to drop later.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main.IxmeZa;
import me.ixmeza.net.staff.Stealer;

import net.minecraft.server.v1_16_R1.EntityPlayer;
import net.minecraft.server.v1_16_R1.PathfinderGoalAvoidTarget;
import net.minecraft.server.v1_16_R1.PathfinderGoalPanic;
import net.minecraft.server.v1_16_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_16_R1.PathfinderGoalRandomStrollLand;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Event_PlayerMove implements Listener{

	public FileConfiguration config = IxmeZa.getPlugin(IxmeZa.class).getConfig();
	
	
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		for(int nearbyIndex = 0; nearbyIndex < p.getNearbyEntities(2, 1, 2).size(); nearbyIndex++ ) {
		
			Entity nearby = p.getNearbyEntities(2, 1, 2).get(nearbyIndex);
			
			if(IxmeZa.stealers.containsKey(nearby.getUniqueId())) {
				
				// A stealer that already has a victim is skipped, so each stealer robs only once.
				if(!IxmeZa.player.containsKey(IxmeZa.stealers.get((nearby.getUniqueId())))) {
					
					// After stealing, the stealer stops attacking and flees from players
					Stealer stealer = IxmeZa.stealers.get((nearby.getUniqueId()));
					stealer.setAggressive(false);
					// Lower numbers run first, so avoiding players wins over panicking, strolling
					// and looking around.
					stealer.goalSelector.a(0, new PathfinderGoalAvoidTarget<EntityPlayer>(stealer, EntityPlayer.class, 10f, 1D, 1D));
					stealer.goalSelector.a(1, new PathfinderGoalPanic(stealer, 2D));
					stealer.goalSelector.a(2, new PathfinderGoalRandomStrollLand(stealer, 0.8D));
					stealer.goalSelector.a(3, new PathfinderGoalRandomLookaround(stealer));
					
					p.sendMessage(IxmeZa.prefix+config.getString("Steal Message"));
					IxmeZa.player.put(stealer, p);
					Inventory inv = Bukkit.createInventory(null, 45);
					ItemStack[] items = p.getInventory().getContents();
					// Items are copied into the stored inventory before the player's inventory is
					// cleared; in the other order they would be lost.
					for(int slot = 0; slot < p.getInventory().getSize(); slot++) {
						if(items[slot]!=null) {
							inv.addItem(items[slot]);
						}
					}
					IxmeZa.inv.put(stealer, inv);
					p.getInventory().clear();
				}
			}
			
		}
	}
}
