// Stand-in for the server's own v1_16_R1 class: the vindicator mob, with a maximum health of 24.
package net.minecraft.server.v1_16_R1;

public class EntityVindicator extends EntityInsentient {
	private boolean canJoinRaid = true;

	public EntityVindicator(EntityTypes type, World world) {
		super(type, world);
		getAttributeInstance(GenericAttributes.MAX_HEALTH).setValue(24);
	}

	public void setCanJoinRaid(boolean canJoinRaid) {
		this.canJoinRaid = canJoinRaid;
	}
}
