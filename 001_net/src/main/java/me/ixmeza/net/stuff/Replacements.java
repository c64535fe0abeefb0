package me.ixmeza.net.stuff;

import org.bukkit.entity.Player;

/**
 * The text replacements of the config's messages. 008_net compiles this file from here too.
 */
public final class Replacements {

	private Replacements() {
	}

	/** '&' before a colour or format code becomes '§'; any other '&' stays. */
	public static String replaceColors(String text) {
		return text.replaceAll("&(?=[0-9a-fk-orA-FK-OR])", "§");
	}

	/** Fills %msg% with what the player typed. */
	public static String replaceMessage(String text, String message) {
		return text.replace("%msg%", message);
	}

	/** Fills %player% with the player's name. */
	public static String replacePlayerName(String text, Player player) {
		return text.replace("%player%", player.getName());
	}
}
