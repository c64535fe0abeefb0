/*
 * When a block breaks, its location name is looked up; if it is a stored lucky furnace, the entry
 * is removed and the breaker gets the configured destroy message.
 */
package me.ixmeza.net.events;

import me.ixmeza.net.main2.IxmeZa;
import me.ixmeza.net.stuff.Stuff;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Event_BlockBreak implements Listener{
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		String name = Stuff.getNameOfFurnace(e.getBlock().getLocation());
		
		if(IxmeZa.main.lm.containsLocation(name)){
			IxmeZa.main.lm.removeLocation(name);
			p.sendMessage(IxmeZa.prefix + IxmeZa.main.config.getString("Lucky furnace destroy message"));
		}
	}

}
