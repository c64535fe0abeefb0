/*
 * Replaces some newly spawned living mobs with a stealer when a player is near. Each player within
 * 40 blocks horizontally and 4 vertically gets one random roll. On a hit, the stealer is put in
 * the shared stealers map and added to the world, and the original mob is removed.
 */
package me.ixmeza.net.events;

import java.util.Random;

import me.ixmeza.net.main.IxmeZa;
import me.ixmeza.net.staff.Stealer;

import net.minecraft.server.v1_16_R1.WorldServer;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_16_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class Event_EntitySpawn implements Listener{

	public FileConfiguration config = IxmeZa.getPlugin(IxmeZa.class).getConfig();
	
	
	@EventHandler
	public void EntitySpawn(EntitySpawnEvent e) {
		Entity entity = e.getEntity();
		// Entities that are not living (dropped items, projectiles, item frames and the like),
		// armour stands and these flying or End mobs are never replaced by a stealer.
		if(entity.getType().isAlive()
				&& entity.getType() != EntityType.ARMOR_STAND
				&& entity.getType() != EntityType.DROPPED_ITEM 
				&& entity.getType() != EntityType.THROWN_EXP_BOTTLE 
				&& entity.getType() != EntityType.ARROW 
				&& entity.getType() != EntityType.ITEM_FRAME
				&& entity.getType() != EntityType.PHANTOM
				&& entity.getType() != EntityType.ENDER_DRAGON
				&& entity.getType() != EntityType.ENDER_PEARL
				&& entity.getType() != EntityType.ENDER_CRYSTAL
				&& entity.getType() != EntityType.ENDERMAN
				&& entity.getType() != EntityType.GHAST
				&& entity.getType() != EntityType.FISHING_HOOK
				&& entity.getType() != EntityType.FIREBALL
				&& entity.getType() != EntityType.FIREWORK
				&& entity.getType() != EntityType.SMALL_FIREBALL
				&& entity.getType() != EntityType.DRAGON_FIREBALL
				) {
			
			for(Entity nearby : entity.getNearbyEntities(40,4,40)) {
				if(nearby instanceof Player) {
					
					
					// nextInt(n) returns 0 to n-1 and only 1 counts as a hit, so each nearby
					// player gives a 1 in n chance: with the default 20, that is 1 in 20. A value
					// of 1 never hits, and zero or less makes nextInt throw.
					int random = new Random().nextInt(config.getInt("Stealer spawn probability"));
					if(random == 1 ) {
						Stealer stealer = new Stealer(entity.getLocation());
						// The stealer is keyed by its UUID, which the death and move listeners
						// look up from the Bukkit entity.
						IxmeZa.stealers.put(stealer.getUniqueID(), stealer);
						WorldServer worldServer = ((CraftWorld) e.getEntity().getWorld()).getHandle();
						worldServer.addEntity(stealer);
						
						// The stealer takes the place of the entity that just spawned, once.
						entity.remove();
						// Stop after the first hit, so several nearby players still give at most
						// one replacement.
						break;
					}
					
				}
			}
			
		}
	}
	
}
