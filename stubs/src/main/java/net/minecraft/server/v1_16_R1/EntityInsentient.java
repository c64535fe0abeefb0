// Stand-in for the server's own v1_16_R1 class: a mob with attributes, health and goals; the goals are only recorded, no AI runs.
package net.minecraft.server.v1_16_R1;

import java.util.HashMap;
import java.util.Map;

public abstract class EntityInsentient extends Entity {
	public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
	private final Map<AttributeBase, AttributeModifiable> attributes = new HashMap<>();
	private float health;
	private boolean aggressive, canPickupLoot;

	protected EntityInsentient(EntityTypes type, World world) {
		super(type, world);
	}

	public float getHealth() {
		return health;
	}

	/** Health stays between 0 and the maximum health. */
	public void setHealth(float health) {
		this.health = Math.max(0F, Math.min(health, (float) getAttributeInstance(GenericAttributes.MAX_HEALTH).getValue()));
	}

	public AttributeModifiable getAttributeInstance(AttributeBase attribute) {
		return attributes.computeIfAbsent(attribute, kind -> new AttributeModifiable(kind.defaultValue));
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
