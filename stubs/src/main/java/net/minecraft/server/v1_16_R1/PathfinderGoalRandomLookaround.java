// Stand-in for the server's own v1_16_R1 class: the goal of looking around.
package net.minecraft.server.v1_16_R1;

public class PathfinderGoalRandomLookaround extends PathfinderGoal {
	public PathfinderGoalRandomLookaround(EntityInsentient mob) {
	}
}
