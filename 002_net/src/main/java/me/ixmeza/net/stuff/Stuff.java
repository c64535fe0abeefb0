/*
 * Shared helpers that build the storage key for a block position, snap a yaw to a right angle, and
 * create the named lucky-furnace item.
 */
package me.ixmeza.net.stuff;

import me.ixmeza.net.main2.IxmeZa;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Stuff {
	
	/**
	 * Key is the world name and truncated x, y and z joined by "_", e.g. world at 1, 64, -3 gives
	 * "world_1_64_-3".
	 */
	public static String getNameOfFurnace(Location loc){
		// Block locations hold whole numbers, so the casts lose nothing for the positions passed
		// in.
		int x = (int) loc.getX();
		int y = (int) loc.getY();
		int z = (int) loc.getZ();
		return loc.getWorld().getName() + "_" + x + "_" + y + "_" + z;
	}
	
	public static float getDirection(float f){
		// One shift of 360 maps -90 to 270; values still outside 0 to 360 after it, such as -400
		// or 360, reach the final return of 0.
		if(f < 0){
			f = (float) (f + 360.00);
		}
		
		if((0.00 <= f) && (f < 45.00)){
			return 0F;
		}else if((45.00 <= f) && (f < 135.00)){
			return 90F;
		}else if((135.00 <= f) && (f < 225.00)){
			return 180F;
		}else if((225.00 <= f) && (f < 315.00)){
			return 270F;
		}else if((315.00 <= f) && (f < 360.00)){
			return 0F;
		}
		
		return 0F;
		
	} 
	
	 public static ItemStack getLuckyFurnace(){
	    	ItemStack item = new ItemStack(Material.FURNACE, 1);
	        ItemMeta meta = item.getItemMeta();
	        meta.setDisplayName(IxmeZa.main.config.getString("Item name"));
	        item.setItemMeta(meta);
	        return item;
	    }

}
