// Stand-in for the server's own v1_16_R1 class: a mob's value of one attribute.
package net.minecraft.server.v1_16_R1;

public class AttributeModifiable {
	private double value;

	public AttributeModifiable(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
