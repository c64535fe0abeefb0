/*
 * Persists furnace positions in locations.yml, one section per key holding world, coordinates, yaw
 * and pitch, and saves the file after every change.
 */
package me.ixmeza.net.stuff;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationManager {
	public File file = new File("plugins//IxmeZa-Lucky-Furnace//", "locations.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
	public void setLocation(String name, Location loc){
		cfg.set(name + ".world", loc.getWorld().getName());
        cfg.set(name + ".x", loc.getX());
        cfg.set(name + ".y", loc.getY());
        cfg.set(name + ".z", loc.getZ());
        cfg.set(name + ".yaw", loc.getYaw());
        cfg.set(name + ".pitch", loc.getPitch());
        SaveCfg();
	}
	
	public void removeLocation(String name){
		cfg.set(name, null);
        SaveCfg();
	}
	
	public Location getLocation(String name){
		Location loc;
		try {
            World w = Bukkit.getWorld(cfg.getString(name + ".world"));
            double x = cfg.getDouble(name + ".x");
            double y = cfg.getDouble(name + ".y");
            double z = cfg.getDouble(name + ".z");
            loc = new Location(w, x, y, z);
            // Yaw and pitch are read back with getInt, so a stored yaw of 93.7 returns as 93.0.
            loc.setYaw(cfg.getInt(name + ".yaw"));
            loc.setPitch(cfg.getInt(name + ".pitch"));
        } catch (Exception ex) {
            // Any exception while reading falls back to the first world at 0, 0, 0 with yaw 0,
            // which the smelt handler treats as direction 0.
            loc = new Location(Bukkit.getWorlds().get(0), 0D, 0D, 0D);
        }
        return loc;
	}
	
	public Boolean containsLocation(String name){
		// True whenever the section exists, even if some of its fields are absent.
		if(cfg.contains(name)){
			return true;
		}else{
			return false;
		}
		
	}
	
	public void SaveCfg(){
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
			}
	}

}
