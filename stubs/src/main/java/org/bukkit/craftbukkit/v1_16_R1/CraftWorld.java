// Stand-in for CraftBukkit's world: the Bukkit world with its v1_16_R1 handle.
package org.bukkit.craftbukkit.v1_16_R1;

import net.minecraft.server.v1_16_R1.WorldServer;

import org.bukkit.World;

public class CraftWorld extends World {
	private final WorldServer handle = new WorldServer(this);

	public CraftWorld(String name) {
		super(name);
	}

	public WorldServer getHandle() {
		return handle;
	}
}
