/*
 * Drives the avatar-chat plugin through a test server and checks the lines it records. The tests
 * cover who sees the 8x8 head, which text sits beside its rows, how op, the /avatar toggle and the
 * join settings change that, and what the first enable writes. Each test writes config.yml before
 * a fresh server loads it. Heads come from image files named after each player, so a player
 * without a file gets the text alone.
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AvatarChatTest {
	// Steve's 4th and 5th rows (stubs/heads/Steve.png)
	static final String ROW4 = "§7█§f█§9█§7█§7█§9█§f█§7█", ROW5 = "§7█§7█§7█§8█§8█§7█§7█§7█";
	File config = new File("plugins/DeluxeAvatarChat/config.yml");
	List<String> lines;
	Server server;

	@BeforeEach
	void start() {
		// HeadImage reads its address template from this property, so heads load from the local
		// heads folder; %player% is left for the plugin to fill.
		System.setProperty("avatar.url", new File("../../stubs/heads").toURI() + "%player%.png");
		// chatlist is static and outlives each server, so it is emptied before every test.
		Main.chatlist.clear();
	}

	/**
	 * The file is written before the server loads, so the plugin starts with these keys; keys left
	 * out take the plugin's defaults.
	 */
	void load(String yaml) throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
		server = new Server();
		// lines is the server's own list, so assertions see every message sent after loading.
		lines = server.lines;
		server.load(getClass().getClassLoader());
	}

	/**
	 * True if any recorded line holds a block character, which means some head was drawn.
	 */
	boolean head() {
		return lines.stream().anyMatch(line -> line.contains("█"));
	}

	@Test
	void chatWithHead() throws Exception {
		load("messageLineTwo: ' &e> %msg%'\n");
		Player steve = server.join("Steve"), alex = server.join("Alex"), bob = server.join("Bob");
		steve.setOp(true);
		bob.setOp(true); // Bob has no head file
		steve.chat("hello");
		// Both online players see Steve's head, with the header beside row 4 and the message line
		// beside row 5.
		for (String name : new String[] {"[Steve] ", "[Alex] "}) {
			assertTrue(lines.contains(name + ROW4 + " §8[§bSteve§8]") && lines.contains(name + ROW5 + " §e> hello"));
		}
		// Alex is not op, so here his chat stays a plain <name> line.
		alex.chat("hi");
		assertTrue(lines.contains("[Steve] <Alex> hi"));
		bob.chat("yo");
		// The double space is the recorder's separator followed by the leading space of the sent
		// text.
		assertTrue(lines.contains("[Alex]  §8[§bBob§8]") && lines.contains("[Alex]  §e> yo"));
		// The chat of a player who gets a head is cancelled, so no <Steve> or <Bob> line appears.
		assertFalse(lines.stream().anyMatch(line -> line.contains("<Steve>") || line.contains("<Bob>")));
		steve.chat("/avatar");
		assertTrue(lines.contains("[Steve] /avatar"));
	}

	@Test
	void avatarCommand() throws Exception {
		// With the command on, op alone no longer draws a head; /avatar turns it on or off for
		// that player.
		load("avatarCommandOn: true\n");
		Player steve = server.join("Steve"), alex = server.join("Alex");
		steve.setOp(true);
		steve.chat("a");
		steve.chat("/avatar");
		steve.chat("b");
		assertTrue(lines.contains("[Alex] <Steve> a") && lines.contains("[Steve] " + Main.prefix + "You will §anow§e chat with your avatar!"));
		assertTrue(lines.contains("[Alex] " + ROW5 + " §e> §ab") && !lines.contains("[Alex] <Steve> b"));
		steve.chat("/avatar");
		steve.chat("c");
		assertTrue(lines.contains("[Steve] " + Main.prefix + "You will §cno longer§e chat with your avatar!") && lines.contains("[Alex] <Steve> c"));
		// Adding Alex to chatlist directly turns his head on without the command, and his row 4
		// shows his own colours.
		Main.chatlist.add(alex);
		alex.chat("d");
		assertTrue(lines.contains("[Steve] §c█§f█§2█§7█§7█§2█§f█§c█ §8[§bAlex§8]"));
		alex.chat("/avatar");
		// The toggle still needs permission, even for a player already in chatlist.
		assertTrue(lines.contains("[Alex] " + Main.prefix + "§cYou don't have the permission to use this command!"));
		server.dispatchCommand(server.getConsoleSender(), "avatar");
		assertTrue(lines.contains(Main.prefix + "This command is only for Players!"));
	}

	@Test
	void joinSettings() throws Exception {
		// With every join default, the head with the join text beside row 4 replaces the server's
		// own join line.
		load("");
		server.join("Steve");
		assertTrue(lines.contains("[Steve] " + ROW4 + " §8[§bSteve§8]§a joined the server!") && !lines.contains("[Steve] §eSteve joined the game"));
		// Here a player without op gets the no-permission text and no head, while Steve, once op,
		// keeps his head.
		load("permissionsNeedForJoinMessage: true\njoinMessageWithNoPermissions: '&6%player% has no head here'\n");
		server.join("Alex");
		assertTrue(lines.contains("[Alex] §6Alex has no head here") && !head());
		server.op("Steve");
		server.join("Steve");
		assertTrue(lines.contains("[Steve] " + ROW4 + " §8[§bSteve§8]§a joined the server!") && !lines.contains("[Steve] §eSteve joined the game"));
		// With avatarOnJoin off, avatarOnJoinMessage is sent instead of a head.
		load("avatarOnJoin: false\navatarOnJoinMessage: '&6%player% is here'\n");
		server.join("Steve");
		assertTrue(lines.contains("[Steve] §6Steve is here") && !head());
		// With all join messages off, the server's own join line is left as it is.
		load("enableAllJoinMessages: false\n");
		server.join("Steve");
		assertTrue(lines.contains("[Steve] §eSteve joined the game") && !head());
	}

	@Test
	void enableWritesConfigAndBanner() throws Exception {
		load("");
		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		// Each entry is a key, or a key with its default, that must appear in the saved config.
		for (String key : ("avatarOnJoin: true,enableAllJoinMessages: true,permissionsNeedForJoinMessage: false,avatarCommandOn: false,avatarOnJoinMessage,"
				+ "joinMessageWithNoPermissions,messageLineOne,messageLineTwo,noPermissions,avatarOnMessage,avatarOffMessage").split(",")) {
			assertTrue(saved.contains(key), key);
		}
		assertTrue(lines.contains("§7----------| §e§lDeluxe Avatar Chat By ExampleDev §7|----------"));
		assertTrue(lines.contains(Main.prefix + "The Plugin §e§lDeluxe Avatar Chat§e is §aLoaded!"));
	}
}
