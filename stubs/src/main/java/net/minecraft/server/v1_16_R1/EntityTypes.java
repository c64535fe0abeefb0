// Stand-in for the server's own v1_16_R1 class: the kinds of entity.
package net.minecraft.server.v1_16_R1;

public class EntityTypes {
	public static final EntityTypes VINDICATOR = new EntityTypes();
}
