/*
 * Replaces a freshly spawned living mob with a stealer, by chance, when a player is near. One
 * random draw is made for each player in the box. On a hit, a Stealer is built at the mob's
 * location, registered in IxmeZa.stealers under its UUID and added to the server world through the
 * CraftBukkit handle, and the original entity is removed.
 */
package me.ixmeza.net.events;

import java.util.Random;

import me.ixmeza.net.main.IxmeZa;
import me.ixmeza.net.stuff.Stealer;

import net.minecraft.server.v1_16_R1.WorldServer;

import org.bukkit.craftbukkit.v1_16_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class Event_EntitySpawn implements Listener {
	@EventHandler
	public void EntitySpawn(EntitySpawnEvent e) {
		Entity entity = e.getEntity();
		// Entities that are not living, armour stands and these entity types are never replaced by
		// a stealer
		if (!entity.getType().isAlive() || (entity.getType() == EntityType.ARMOR_STAND) || (entity.getType() == EntityType.DROPPED_ITEM) || (entity.getType() == EntityType.THROWN_EXP_BOTTLE) || (entity.getType() == EntityType.ARROW) || (entity.getType() == EntityType.ITEM_FRAME) || (entity.getType() == EntityType.PHANTOM) || (entity.getType() == EntityType.ENDER_DRAGON) || (entity.getType() == EntityType.ENDER_PEARL) || (entity.getType() == EntityType.ENDER_CRYSTAL) || (entity.getType() == EntityType.ENDERMAN) || (entity.getType() == EntityType.GHAST) || (entity.getType() == EntityType.FISHING_HOOK) || (entity.getType() == EntityType.FIREBALL) || (entity.getType() == EntityType.FIREWORK ) || (entity.getType() == EntityType.SMALL_FIREBALL) || (entity.getType() == EntityType.DRAGON_FIREBALL)) {
			return;
		}
		// The box reaches 40 blocks each way horizontally but only 4 up or down, so players
		// several floors above or below are not counted.
		for (Entity nearby : entity.getNearbyEntities(40.0D, 4.0D, 40.0D)) {
			if ((nearby instanceof Player)) {
				// nextInt(n) yields 0 to n-1, so with the default n of 10 a hit is a 1 in 10
				// chance per nearby player; an n of 1 never hits, and an n of 0 or less makes
				// nextInt throw.
				int random = new Random().nextInt(IxmeZa.main.config.getInt("Stealer spawn probability"));
				if (random == 1) {
					Stealer stealer = new Stealer(entity.getLocation());
					IxmeZa.stealers.put(stealer.getUniqueID(), stealer);
					
					WorldServer worldServer = ((CraftWorld) e.getEntity().getWorld()).getHandle();
					worldServer.addEntity(stealer);
					
					// The spawned entity is removed, so the stealer takes its place, once.
					entity.remove();
					break;
				}
			}
		}
	}

}
