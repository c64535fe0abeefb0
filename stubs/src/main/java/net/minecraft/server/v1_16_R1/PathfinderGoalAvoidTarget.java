// Stand-in for the server's own v1_16_R1 class: the goal of fleeing from entities of a class.
package net.minecraft.server.v1_16_R1;

public class PathfinderGoalAvoidTarget<T extends Entity> extends PathfinderGoal {
	public PathfinderGoalAvoidTarget(EntityInsentient mob, Class<T> avoided, float distance, double farSpeed, double nearSpeed) {
	}
}
