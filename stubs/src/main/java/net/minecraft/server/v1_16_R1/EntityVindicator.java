// Stand-in for the server's own v1_16_R1 class: the vindicator mob.
package net.minecraft.server.v1_16_R1;

public class EntityVindicator extends EntityInsentient {
	private boolean canJoinRaid = true;

	public EntityVindicator(EntityTypes type, World world) {
		super(type, world);
	}

	public void setCanJoinRaid(boolean canJoinRaid) {
		this.canJoinRaid = canJoinRaid;
	}
}
