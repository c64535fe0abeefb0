// Stand-in for the server's own v1_16_R1 class: a plain chat text.
package net.minecraft.server.v1_16_R1;

public class ChatComponentText {
	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
