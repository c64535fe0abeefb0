// Stand-in for the server's own v1_16_R1 class: a world of entities.
package net.minecraft.server.v1_16_R1;

public abstract class World {
}
