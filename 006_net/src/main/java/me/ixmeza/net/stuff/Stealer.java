/*
 * A vindicator entity, built through the server internals, that spawns with a visible gold bold
 * name and the health from the config. It cannot join raids or pick up loot, and it strolls and
 * looks around when no higher goal runs.
 */
package me.ixmeza.net.stuff;

import me.ixmeza.net.main.IxmeZa;

import net.minecraft.server.v1_16_R1.ChatComponentText;
import net.minecraft.server.v1_16_R1.EntityTypes;
import net.minecraft.server.v1_16_R1.EntityVindicator;
import net.minecraft.server.v1_16_R1.GenericAttributes;
import net.minecraft.server.v1_16_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_16_R1.PathfinderGoalRandomStrollLand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_16_R1.CraftWorld;
import org.bukkit.inventory.Inventory;

public class Stealer extends EntityVindicator {
	private Inventory inv = Bukkit.createInventory(null, 45);
	
	public FileConfiguration config = IxmeZa.getPlugin(IxmeZa.class).getConfig();
	
	public Stealer(Location loc) {
		super(EntityTypes.VINDICATOR, ((CraftWorld) loc.getWorld()).getHandle());
		
		// The entity is only placed here; the spawn handler adds it to the world.
		setPosition(loc.getX(), loc.getY(), loc.getZ());
		
		setCustomName(new ChatComponentText(ChatColor.GOLD + "" + ChatColor.BOLD + config.getString("Stealer Name")));
		setCustomNameVisible(true);
		// The maximum health is set first, because setHealth keeps health within the maximum.
		getAttributeInstance(GenericAttributes.MAX_HEALTH).setValue(config.getInt("Stealer Health"));
		setHealth(config.getInt("Stealer Health"));
		setCanJoinRaid(false);
		setCanPickupLoot(false);
		
		// Lower numbers run first, so the move handler's goals at 0 and 1 take precedence over
		// these.
		this.goalSelector.a(3, new PathfinderGoalRandomLookaround(this));
		this.goalSelector.a(2, new PathfinderGoalRandomStrollLand(this, 0.8D));
	}
	
	public void setInventory(Inventory inv) {
		this.inv = inv;
	}
	
	public Inventory getInventory() {
		return this.inv;
	}

}
