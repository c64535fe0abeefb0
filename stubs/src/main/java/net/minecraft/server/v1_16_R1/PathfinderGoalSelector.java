// Stand-in for the server's own v1_16_R1 class: a mob's goals by priority.
package net.minecraft.server.v1_16_R1;

import java.util.ArrayList;
import java.util.List;

public class PathfinderGoalSelector {
	/** The goals in the order added. */
	public final List<PathfinderGoal> goals = new ArrayList<>();

	/** Adds a goal with its priority; a lower number comes first. */
	public void a(int priority, PathfinderGoal goal) {
		goals.add(goal);
	}
}
