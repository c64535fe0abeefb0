package me.ixmeza.net;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.ixmeza.net.main.Main;
import me.ixmeza.net.stuff.HeadImage;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class AvatarChatTest {
	/** A line of a head that Alex gets: eight coloured '█', then the text. */
	static final String ROW = "\\[Alex] (§[0-9a-f]█){8}";
	File config = new File("plugins/AvatarChat/config.yml");
	List<String> lines;

	/** Starts with these config lines (tests run in target/, beside the heads folder); Steve (op) and Alex join and chat. */
	void run(String yaml) throws Exception {
		System.setProperty(HeadImage.URL_PROPERTY, new File("../../stubs/heads").getAbsoluteFile().toURI() + "%player%.png");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), yaml.getBytes("UTF-8"));
		Server server = new Server();
		lines = server.lines;
		server.load(getClass().getClassLoader());
		server.join("Steve").setOp(true);
		server.join("Alex").chat("hi");
		server.getPlayer("Steve").chat("hello");
	}

	boolean has(String regex) {
		return lines.stream().anyMatch(line -> line.matches(regex));
	}

	@Test
	void chatWithPermissionShowsHead() throws Exception {
		run("");
		assertTrue(has(ROW + " §8\\[§bSteve§8]") && has(ROW + " §e> §ahello"));
		assertFalse(lines.contains("[Alex] <Steve> hello"));
		assertTrue(lines.contains("[Steve] <Alex> hi") && !has(ROW + " §e> §ahi"));
	}

	@Test
	void joinHeadOnlyWhenAvatarOnJoin() throws Exception {
		run("");
		assertTrue(has(ROW + " §8\\[§bAlex§8]§a joined the server!") && !lines.contains("[Steve] §eAlex joined the game"));
		run("avatarOnJoin: false\n");
		assertTrue(lines.contains("[Steve] §eAlex joined the game") && !has(".*joined the server!"));
	}

	@Test
	void enableWritesConfigAndBanner() throws Exception {
		run("");
		String saved = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		assertTrue(saved.startsWith("avatarOnJoin: true\navatarOnJoinMessage:") && saved.contains("messageLineOne:") && saved.contains("messageLineTwo:"));
		assertTrue(lines.contains("§7----------| §e§lDeluxe Avatar Chat By ExampleAuthor §7|----------"));
		assertTrue(lines.contains(Main.prefix + "The Plugin §e§lDeluxe Avatar Chat§e is §aLoaded!"));
	}
}
