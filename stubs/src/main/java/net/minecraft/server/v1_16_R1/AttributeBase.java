// Stand-in for the server's own v1_16_R1 class: a kind of attribute with its default value.
package net.minecraft.server.v1_16_R1;

public class AttributeBase {
	final double defaultValue;

	public AttributeBase(double defaultValue) {
		this.defaultValue = defaultValue;
	}
}
