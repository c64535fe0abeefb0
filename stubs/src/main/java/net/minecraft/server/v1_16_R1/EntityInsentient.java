// Stand-in for the server's own v1_16_R1 class: a mob with health and goals; the goals are only recorded, no AI runs.
package net.minecraft.server.v1_16_R1;

public abstract class EntityInsentient extends Entity {
	public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
	private float health;
	private boolean aggressive, canPickupLoot;

	protected EntityInsentient(EntityTypes type, World world) {
		super(type, world);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = health;
	}

	public boolean isAggressive() {
		return aggressive;
	}

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}

	public void setCanPickupLoot(boolean canPickupLoot) {
		this.canPickupLoot = canPickupLoot;
	}
}
