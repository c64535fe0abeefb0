package me.ixmeza.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.ixmeza.net.main.Main;
import me.ixmeza.net.stuff.HeadImage;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class AvatarChatTest {
	/** A line of a head that Alex gets: eight coloured '█', then the text. */
	static final String ROW = "\\[Alex] (§[0-9a-f]█){8}";
	List<String> lines;
	Server server;
	Player steve, alex;

	/** Starts with these config lines (tests run in target/, beside the heads folder); Steve (op) and Alex join. */
	void load(String yaml) throws Exception {
		System.setProperty(HeadImage.URL_PROPERTY, new File("../../stubs/heads").getAbsoluteFile().toURI() + "%player%.png");
		File config = new File("plugins/DeluxeAvatarChat/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), yaml.getBytes("UTF-8"));
		Main.chatlist.clear();
		server = new Server();
		lines = server.lines;
		server.load(getClass().getClassLoader());
		steve = server.join("Steve");
		steve.setOp(true);
		alex = server.join("Alex");
	}

	boolean has(String regex) {
		return lines.stream().anyMatch(line -> line.matches(regex));
	}

	@Test
	void chatWithPermissionShowsHead() throws Exception {
		load("");
		int before = lines.size();
		steve.chat("hello");
		assertEquals(16, lines.size() - before, "8 lines to each");
		assertTrue(has(ROW + " §8\\[§bSteve§8]") && has(ROW + " §e> §ahello"));
		assertTrue(lines.contains("[Alex] §0█§0█§0█§0█§0█§0█§0█§0█"), "Steve's hair");
		assertFalse(lines.contains("[Alex] <Steve> hello"));
		alex.chat("hi");
		assertTrue(lines.contains("[Steve] <Alex> hi"));
		server.join("Bob").setOp(true);
		server.getPlayer("Bob").chat("yo");
		assertTrue(String.join("\n", lines).endsWith("[Bob]  §8[§bBob§8]\n[Bob]  §e> §ayo"), "no head file: the text still goes");
	}

	@Test
	void avatarCommandToggles() throws Exception {
		load("avatarCommandOn: true\n");
		steve.chat("hello");
		steve.chat("/avatar");
		steve.chat("again");
		steve.chat("/avatar");
		steve.chat("plain");
		assertTrue(lines.contains("[Alex] <Steve> hello") && lines.contains("[Alex] <Steve> plain") && has(ROW + " §e> §aagain"));
		assertTrue(lines.contains("[Steve] " + Main.prefix + "You will §anow§e chat with your avatar!"));
		assertTrue(lines.contains("[Steve] " + Main.prefix + "You will §cno longer§e chat with your avatar!"));
		alex.chat("/avatar");
		assertTrue(lines.contains("[Alex] " + Main.prefix + "§cYou don't have the permission to use this command!"));
		server.dispatchCommand(server.getConsoleSender(), "avatar");
		assertEquals(Main.prefix + "This command is only for Players!", lines.get(lines.size() - 1));
	}

	@Test
	void joinFollowsTheSettings() throws Exception {
		String plain = "[Steve]  §8[§bAlex§8]§a joined the server!";
		load("");
		assertTrue(has(ROW + " §8\\[§bAlex§8]§a joined the server!"));
		assertFalse(lines.contains(plain) || lines.contains("[Steve] §eAlex joined the game"));
		load("permissionsNeedForJoinMessage: true\n");
		assertTrue(lines.contains(plain));
		load("avatarOnJoin: false\n");
		assertTrue(lines.contains(plain) && !has(ROW + ".*"));
		load("enableAllJoinMessages: false\n");
		assertTrue(lines.contains("[Steve] §eAlex joined the game"));
	}

	@Test
	void enableWritesConfigAndBanner() throws Exception {
		load("");
		String saved = new String(Files.readAllBytes(new File("plugins/DeluxeAvatarChat/config.yml").toPath()), "UTF-8");
		assertEquals(11, saved.split("\n").length);
		assertTrue(saved.contains("avatarCommandOn: false") && saved.contains("messageLineTwo: ' §e> §a%msg%'"));
		assertTrue(lines.contains("§7----------| §e§lDeluxe Avatar Chat By ExampleDev §7|----------"));
		assertTrue(lines.contains(Main.prefix + "The Plugin §e§lDeluxe Avatar Chat§e is §aLoaded!"));
	}
}
