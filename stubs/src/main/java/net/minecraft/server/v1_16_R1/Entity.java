// Stand-in for the server's own v1_16_R1 class: an entity with its UUID, position and custom name.
package net.minecraft.server.v1_16_R1;

import java.util.UUID;

public abstract class Entity {
	private final UUID uniqueID = UUID.randomUUID();
	public double locX, locY, locZ;
	private ChatComponentText customName;
	private boolean customNameVisible, sprinting;

	/**
	 * Type and world are ignored here, whereas the server's own Entity keeps its world.
	 */
	protected Entity(EntityTypes type, World world) {
	}

	public UUID getUniqueID() {
		return uniqueID;
	}

	public void setPosition(double x, double y, double z) {
		locX = x;
		locY = y;
		locZ = z;
	}

	public ChatComponentText getCustomName() {
		return customName;
	}

	public void setCustomName(ChatComponentText name) {
		customName = name;
	}

	public boolean getCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}
}
