// Stand-in for the server's own v1_16_R1 class: the goal of wandering on land.
package net.minecraft.server.v1_16_R1;

public class PathfinderGoalRandomStrollLand extends PathfinderGoal {
	public PathfinderGoalRandomStrollLand(EntityInsentient mob, double speed) {
	}
}
