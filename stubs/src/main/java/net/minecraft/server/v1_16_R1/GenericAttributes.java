// Stand-in for the server's own v1_16_R1 class: the attributes that the parts use.
package net.minecraft.server.v1_16_R1;

public class GenericAttributes {
	public static final AttributeBase MAX_HEALTH = new AttributeBase(20);
}
