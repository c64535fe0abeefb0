/*
 * Exercises the teleport-logging plugin. /TpLogging logs an op in or out, lists the logged-in
 * players and answers unknown arguments with help. Teleports made by ops are reported to logged-in
 * players, quitting logs a player out, and oncmd points a compass at the nearest player who is not
 * a hunter. Each test deletes config.yml and empties the static tpLogging collection, which
 * outlives each server.
 */
package me.ixmeza.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import me.ixmeza.net.main29.IxmeZa;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TpLoggingTest {
	File config = new File("plugins/TpLogging/config.yml");
	List<String> lines;
	Server server;
	Player steve, alex;

	@BeforeEach
	void start() throws Exception {
		config.delete();
		IxmeZa.tpLogging.clear();
	}

	void load() throws Exception {
		server = new Server();
		lines = server.lines;
		server.load(getClass().getClassLoader());
		// Only Steve is op; Alex joins without rights.
		steve = server.join("Steve");
		steve.setOp(true);
		alex = server.join("Alex");
	}

	@Test
	void commandLogsInAndOutAndLists() throws Exception {
		config.getParentFile().mkdirs();
		// A value written before load is kept, so the no-permission reply uses this text.
		Files.write(config.toPath(), "No permission message: '&cNope'\n".getBytes(StandardCharsets.UTF_8));
		load();
		String p = "[Steve] " + IxmeZa.prefix;
		steve.chat("/TpLogging");
		steve.chat("/TpLogging list");
		// list sends each logged-in name on its own prefixed line.
		assertTrue(lines.contains(p + "You are now logged in!") && lines.contains(p + "Steve"));
		steve.chat("/TpLogging");
		steve.chat("/TpLogging list");
		assertTrue(lines.contains(p + "You logged out!") && lines.contains(p + "Nobody is logged in!"));
		// An unknown argument is answered with the help line.
		steve.chat("/TpLogging who");
		assertTrue(lines.contains(p + "/TpLogging list | Shows logged in players"));
		alex.chat("/TpLogging");
		assertTrue(lines.contains("[Alex] " + IxmeZa.prefix + "§cNope"));
		server.dispatchCommand(server.getConsoleSender(), "TpLogging");
		assertTrue(lines.contains(IxmeZa.prefix + "This command is only for Players!"));
		steve.chat("/TpLogging");
		// Quitting removes Steve from tpLogging.
		server.quit(steve);
		assertTrue(IxmeZa.tpLogging.isEmpty());
	}

	@Test
	void teleportsOfOnlinePlayersAreReported() throws Exception {
		load();
		steve.chat("/TpLogging");
		// Alex is not op yet, so no report appears.
		alex.chat("/tp Steve");
		assertFalse(lines.stream().anyMatch(line -> line.contains("teleported")));
		alex.setOp(true);
		alex.chat("/tp Steve");
		// With one name the sender goes to that player; with two the first goes to the second;
		// both reports reach Steve, who is logged in.
		alex.chat("/tp Steve Alex");
		assertTrue(lines.contains("[Steve] " + IxmeZa.prefix + "§cAlex§e has teleported to §aSteve"));
		assertTrue(lines.contains("[Steve] " + IxmeZa.prefix + "§cAlex§e has teleported §aSteve§e to §aAlex"));
		int before = lines.size();
		// Teleports naming the offline Bob, and other commands, produce no report.
		alex.chat("/tp Bob");
		alex.chat("/tp Steve Bob");
		alex.chat("/tptoggle Steve");
		assertFalse(lines.subList(before, lines.size()).stream().anyMatch(line -> line.contains("teleported")));
	}

	@Test
	void compassPointsAtNearestNonHunter() throws Exception {
		load();
		Player bob = server.join("Bob");
		server.move(bob, 50, 64, 0, 0F);
		server.move(alex, 5, 64, 0, 0F);
		// Alex is marked as a hunter, so he is skipped though he is nearer than Bob.
		IxmeZa.main.hunters.put(alex, "hunter");
		IxmeZa.main.oncmd(steve);
		// The compass line is the last one and points at Bob at x 50.
		assertEquals("Steve's compass points at 50.00 64.00 0.00", lines.get(lines.size() - 1));
		// Moved to x 150, Bob no longer counts, so oncmd adds no line.
		server.move(bob, 150, 64, 0, 0F);
		int before = lines.size();
		IxmeZa.main.oncmd(steve);
		assertEquals(before, lines.size());
	}

	@Test
	void enableWritesConfigAndBanners() throws Exception {
		load();
		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(saved.startsWith("# Tp Logging By ExampleDev\n# Have Fun with this Plugin :D"));
		assertTrue(saved.contains("Tp player to player: '&c%player%&e has teleported &a%target%&e to &a%playerTo%'"));
		assertTrue(lines.contains("§7[§e§lTpLogging§7] >§e The Plugin §e§lTp Logging§e is §aLoaded!"));
		// Stopping the server sends the unload banner.
		server.stop();
		assertTrue(lines.contains("§7[§e§lTpLogging§7] >§e The Plugin §e§lTp-Logging§e is §cunloaded!"));
	}
}
