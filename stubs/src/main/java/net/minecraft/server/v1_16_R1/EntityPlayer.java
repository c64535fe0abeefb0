// Stand-in for the server's own v1_16_R1 class: a player entity.
package net.minecraft.server.v1_16_R1;

public abstract class EntityPlayer extends Entity {
	protected EntityPlayer(EntityTypes type, World world) {
		super(type, world);
	}
}
