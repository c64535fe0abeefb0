/*
 * Checks the avatar chat plugin. Each load writes the given YAML as the config, points avatar.url
 * at local head images and enables the plugin on a new server. That server's printed lines then
 * show heads drawn as coloured block characters in chat and join messages.
 */
package me.ixmeza.net;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import me.ixmeza.net.main.Main;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class AvatarChatTest {
	// Steve's 4th row (stubs/heads/Steve.png)
	static final String ROW4 = "§7█§f█§9█§7█§7█§9█§f█§7█";
	File config = new File("plugins/AvatarChat/config.yml");
	List<String> lines;
	Server server;

	void load(String yaml) throws Exception {
		// Heads are read from the stubs/heads folder, where %player% stands for the name, as
		// Steve.png shows.
		System.setProperty("avatar.url", new File("../../stubs/heads").toURI() + "%player%.png");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
		server = new Server();
		lines = server.lines;
		server.load(getClass().getClassLoader());
	}

	@Test
	void chatWithHead() throws Exception {
		load("messageLineOne: '&6%player%:'\n");
		Player steve = server.join("Steve"), alex = server.join("Alex");
		steve.setOp(true);
		steve.chat("hello");
		alex.chat("hi");
		// Only Steve is an operator: his message appears as head rows carrying the formatted text,
		// and Alex's as plain chat.
		assertTrue(lines.contains("[Alex] " + ROW4 + "§6Steve:") && lines.contains("[Alex] §7█§7█§7█§8█§8█§7█§7█§7█ §e> §ahello"));
		assertTrue(lines.contains("[Steve] <Alex> hi") && !lines.contains("[Alex] <Steve> hello"));
	}

	@Test
	void joinHeadOnlyWhenAvatarOnJoin() throws Exception {
		load("");
		server.join("Steve");
		assertTrue(lines.contains("[Steve] " + ROW4 + " §8[§bSteve§8]§a joined the server!") && !lines.contains("[Steve] §eSteve joined the game"));
		// A second load builds a new server with a new lines list, so the check below sees only
		// this run.
		load("avatarOnJoin: false\n");
		server.join("Steve");
		assertTrue(lines.contains("[Steve] §eSteve joined the game"));
		assertFalse(lines.stream().anyMatch(line -> line.contains("█")));
	}

	@Test
	void enableWritesConfigAndBanner() throws Exception {
		load("");
		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		for (String key : "avatarOnJoin: true,avatarOnJoinMessage,messageLineOne,messageLineTwo".split(",")) {
			assertTrue(saved.contains(key), key);
		}
		assertTrue(lines.contains("§7----------| §e§lDeluxe Avatar Chat By ExampleAuthor §7|----------"));
		assertTrue(lines.contains(Main.prefix + "The Plugin §e§lDeluxe Avatar Chat§e is §aLoaded!"));
	}
}
