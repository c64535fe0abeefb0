package me.ixmeza.net.events;

import me.ixmeza.net.main29.IxmeZa;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * A player who leaves is logged out, so tpLogging holds online players only.
 */
public class Event_PlayerQuit implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		IxmeZa.tpLogging.remove(e.getPlayer());
	}
}
