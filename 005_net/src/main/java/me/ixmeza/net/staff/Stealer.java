/*
 * Vindicator-based mob used as the stealer. The constructor places it at a Bukkit location in that
 * location's world and applies its name and health from the plugin config. The spawn listener adds
 * it to the world.
 */
package me.ixmeza.net.staff;

import me.ixmeza.net.main.IxmeZa;

import net.minecraft.server.v1_16_R1.ChatComponentText;
import net.minecraft.server.v1_16_R1.EntityTypes;
import net.minecraft.server.v1_16_R1.EntityVindicator;
import net.minecraft.server.v1_16_R1.GenericAttributes;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_16_R1.CraftWorld;
import org.bukkit.inventory.Inventory;

@SuppressWarnings("deprecation")
public class Stealer extends EntityVindicator{
	
	private Inventory inv = Bukkit.createInventory(null, 45);
	
	public FileConfiguration config = IxmeZa.getPlugin(IxmeZa.class).getConfig();
	
	
	
	public Stealer(Location loc) {
		super(EntityTypes.VINDICATOR, ((CraftWorld) loc.getWorld()).getHandle());
		setPosition(loc.getX(), loc.getY(), loc.getZ());
		// The name is shown in bold gold; the death listener treats only named entities as
		// possible stealers.
		setCustomName(new ChatComponentText(""+ChatColor.GOLD+ChatColor.BOLD+config.getString("Stealer Name")));
		setCustomNameVisible(true);
		// Health is read from config on each spawn; the maximum health is set to it first, because
		// setHealth keeps health within the maximum.
		getAttributeInstance(GenericAttributes.MAX_HEALTH).setValue(config.getInt("Stealer Health"));
		setHealth(config.getInt("Stealer Health"));
		// It starts hostile and sprinting. It cannot join raids or pick up items, so dropped loot
		// stays on the ground.
		setAggressive(true);
		setCanJoinRaid(false);
		setCanPickupLoot(false);
		setSprinting(true);
	}	
	
	public void setInventory(Inventory inv) {
		this.inv = inv;
	}
	
	public Inventory getInventory() {
		return inv;
	}
}
