// Stand-in for the server's own v1_16_R1 class: a goal of a mob.
package net.minecraft.server.v1_16_R1;

public abstract class PathfinderGoal {
}
