package me.ixmeza.net.events;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.ixmeza.net.main30.IxmeZa;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Fells the whole tree when a log is broken with the Lumberjack axe: every log joined face to
 * face breaks and drops. Leaves and other blocks stay.
 */
public class Event_BlockBreak implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Block broken = e.getBlock();
		if(!isLog(broken)) {
			return;
		}
		// The axe is known by its lore line, built as Stuff.getAxe builds it. An empty hand has
		// no meta on the server.
		ItemMeta meta = e.getPlayer().getItemInHand().getItemMeta();
		String lore = IxmeZa.main.config.getString("Item lore").replaceAll("&", "§");
		if(meta == null || !meta.hasLore() || !meta.getLore().contains(lore)) {
			return;
		}
		// The broken log itself is left to the server, which breaks it after this event.
		Set<String> visited = new HashSet<>();
		visited.add(key(broken));
		List<Block> queue = new ArrayList<>();
		queue.add(broken);
		while(!queue.isEmpty()) {
			Block block = queue.remove(0);
			Block[] neighbours = {block.getRelative(1, 0, 0), block.getRelative(-1, 0, 0), block.getRelative(0, 1, 0),
					block.getRelative(0, -1, 0), block.getRelative(0, 0, 1), block.getRelative(0, 0, -1)};
			for(Block next : neighbours) {
				if(isLog(next) && visited.add(key(next))) {
					next.breakNaturally();
					queue.add(next);
				}
			}
		}
	}

	/**
	 * Every kind of log: its material name ends in _LOG.
	 */
	private boolean isLog(Block block) {
		return block.getType().name().endsWith("_LOG");
	}

	private String key(Block block) {
		Location l = block.getLocation();
		return l.getX() + " " + l.getY() + " " + l.getZ();
	}
}
