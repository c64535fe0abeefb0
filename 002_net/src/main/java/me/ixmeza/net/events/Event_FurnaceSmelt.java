/*
 * On each smelt in a furnace whose key LocationManager holds, the result amount may be raised at
 * random, then soul-fire particles spawn beside the block face picked from the yaw stored at
 * placement.
 */
package me.ixmeza.net.events;

import java.util.Random;

import me.ixmeza.net.main2.IxmeZa;
import me.ixmeza.net.stuff.Stuff;

import org.bukkit.Particle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.inventory.ItemStack;

public class Event_FurnaceSmelt implements Listener {
	@EventHandler
    public void onSmelt(FurnaceSmeltEvent e) {
		if(IxmeZa.main.lm.containsLocation(Stuff.getNameOfFurnace(e.getBlock().getLocation()))){
			// nextInt gives 0 to probability-1 and both 0 and 1 win, so 6 wins 2 times in 6; 1
			// always wins; 0 or less makes nextInt throw.
			int random = new Random().nextInt((IxmeZa.main.config.getInt("Luck probability")));
			if(random == 1 || random == 0){
				// Amount is drawn from 0 to range and 0 becomes 1, so with range 5 amount 1 has
				// chance 2/6 and 2 to 5 have 1/6 each.
				int range = new Random().nextInt(IxmeZa.main.config.getInt("Luck range") + 1);
				if(range != 0){
					ItemStack result = e.getResult();
					result.setAmount(range);
					e.setResult(result);
				}else{
					ItemStack result = e.getResult();
					result.setAmount(1);
					e.setResult(result);
				}
			}
			
			// The yaw is snapped to 0, 90, 180 or 270 and each case shifts the point just past one
			// side of the block, e.g. 0 gives x+0.5, z-0.2.
			if(Stuff.getDirection(IxmeZa.main.lm.getLocation(Stuff.getNameOfFurnace(e.getBlock().getLocation())).getYaw()) == 0F){
				e.getBlock().getLocation().getWorld().spawnParticle(Particle.SOUL_FIRE_FLAME, e.getBlock().getLocation().add(0.50, 0.3, -0.20), 20, 0.10, 0.10, 0.10, 0.01);
			}else if(Stuff.getDirection(IxmeZa.main.lm.getLocation(Stuff.getNameOfFurnace(e.getBlock().getLocation())).getYaw()) == 90F){
				e.getBlock().getLocation().getWorld().spawnParticle(Particle.SOUL_FIRE_FLAME, e.getBlock().getLocation().add(1.20, 0.3, 0.50), 20, 0.10, 0.10, 0.10, 0.01);
			}else if(Stuff.getDirection(IxmeZa.main.lm.getLocation(Stuff.getNameOfFurnace(e.getBlock().getLocation())).getYaw()) == 180F){
				e.getBlock().getLocation().getWorld().spawnParticle(Particle.SOUL_FIRE_FLAME, e.getBlock().getLocation().add(0.50, 0.3, 1.20), 20, 0.10, 0.10, 0.10, 0.01);
			}else if(Stuff.getDirection(IxmeZa.main.lm.getLocation(Stuff.getNameOfFurnace(e.getBlock().getLocation())).getYaw()) == 270F){
				e.getBlock().getLocation().getWorld().spawnParticle(Particle.SOUL_FIRE_FLAME, e.getBlock().getLocation().add(-0.20, 0.3, 0.50), 20, 0.10, 0.10, 0.10, 0.01);
			}
		}
		
    }

}
