// Stand-in for the Bukkit API: the particles that the parts show.
package org.bukkit;

public enum Particle {
	SOUL_FIRE_FLAME
}
