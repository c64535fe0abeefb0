/*
 * Marks a placed block as a lucky furnace when the held item is a furnace named like the
 * configured item, storing its position under the Stuff.getNameOfFurnace key and telling the
 * player.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main2.IxmeZa;
import me.ixmeza.net.stuff.Stuff;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class Event_BlockPlace implements Listener{
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		Location block = e.getBlock().getLocation();
		Player p = e.getPlayer();
		
		if(p.getItemInHand().getType() == Material.FURNACE){
			if(p.getItemInHand().getItemMeta().getDisplayName().equals(IxmeZa.main.config.get("Item name"))){
				// Keeps the player's yaw so the smelt handler can pick the particle side; pitch is
				// fixed at 0.
				Location loc = new Location(block.getWorld(), block.getX(), block.getY(), block.getZ(), p.getLocation().getYaw(), 0F);
				String name = Stuff.getNameOfFurnace(e.getBlock().getLocation());
				IxmeZa.main.lm.setLocation(name, loc);
				p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Lucky furnace place message"));
		}
	}
		
	}

}
