// Stand-in for the server's own v1_16_R1 class: the goal of running off when hurt.
package net.minecraft.server.v1_16_R1;

public class PathfinderGoalPanic extends PathfinderGoal {
	public PathfinderGoalPanic(EntityInsentient mob, double speed) {
	}
}
