/*
 * Turns config text into chat text: every & becomes the § colour sign, and the %msg% and %player%
 * placeholders are filled in.
 */
package me.ixmeza.net.stuff;

import org.bukkit.entity.Player;

public class Replacements {

	public static String replaceColors(String text) {
		return text.replaceAll("&", "§");
	}
	
	public static String replaceMessage(String text, String message) {
		return text.replace("%msg%", message);
	}
	
	public static String replacePlayerName(String text, Player player) {
		return text.replace("%player%", player.getName());
	}
}
