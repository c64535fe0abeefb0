package me.ixmeza.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AonTest {
	Server server = new Server();
	List<String> lines = server.lines;
	String p = "[Steve] " + AON.prefix;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Player steve;

	@BeforeEach
	void load() throws Exception {
		PrintStream out = System.out;
		// Captures only what loading prints; the finally restores System.out even if loading
		// fails.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			server.load(getClass().getClassLoader());
		} finally {
			System.setOut(out);
		}
		steve = server.join("Steve");
	}

	@Test
	void rollDoublesOrLoses() {
		boolean won = false, lost = false;
		// Each round refills slot 0 with 4 diamonds and rolls until both outcomes occur; missing
		// one outcome in 100 even rolls has odds of 2 in 2^100.
		for (int i = 0; i < 100 && !(won && lost); i++) {
			steve.getInventory().setItem(0, new ItemStack(Material.DIAMOND, 4));
			steve.chat("/aon");
			String last = lines.get(lines.size() - 1);
			if (last.equals(p + "Glück gehabt! Dein Einsatz wurde verdoppelt!")) {
				won = true;
				assertEquals(8, steve.getInventory().getItem(0).getAmount());
			} else {
				lost = true;
				assertEquals(p + "Pech gehabt! Dein Einsatz ist verloren!", last);
				// A loss sets the amount to 0, which leaves slot 0 empty.
				assertEquals(null, steve.getInventory().getItem(0));
			}
		}
		assertTrue(won && lost);
	}

	@Test
	void emptyHandAndConsole() {
		steve.chat("/aon");
		server.dispatchCommand(server.getConsoleSender(), "aon");
		assertTrue(lines.contains(p + "Du hast nichts in der Hand, das du setzen könntest!"));
		assertTrue(lines.contains(AON.prefix + "Dieser Befehl ist nur für Spieler!"));
	}

	@Test
	void enablePrintsStartLine() throws Exception {
		// trim drops the newline from println, so the plugin's start line must be the only line
		// printed.
		assertEquals(AON.prefix + " wurde erfolgreich gestartet!", printed.toString("UTF-8").trim());
	}
}
