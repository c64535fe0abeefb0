// Stand-in for the Bukkit API: the server console, which has every permission and prints what it gets.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
}
