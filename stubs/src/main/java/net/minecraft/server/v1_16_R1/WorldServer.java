// Stand-in for the server's own v1_16_R1 class: the world behind a CraftWorld; an added entity enters the Bukkit world as a vindicator.
package net.minecraft.server.v1_16_R1;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R1.CraftWorld;
import org.bukkit.entity.EntityType;

public class WorldServer extends World {
	private final CraftWorld world;

	public WorldServer(CraftWorld world) {
		this.world = world;
	}

	/** Puts the entity into the Bukkit world with the same UUID, location and custom name text. */
	public boolean addEntity(Entity entity) {
		org.bukkit.entity.Entity bukkit = new org.bukkit.entity.Entity(EntityType.VINDICATOR,
				new Location(world, entity.locX, entity.locY, entity.locZ), entity.getUniqueID());
		bukkit.setCustomName(entity.getCustomName() == null ? null : entity.getCustomName().getText());
		world.addEntity(bukkit);
		return true;
	}
}
