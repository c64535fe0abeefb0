package me.ixmeza.net.stuff;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import me.ixmeza.net.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * A player's 8x8 face drawn in chat: eight lines of eight '█', each in the nearest chat colour,
 * with text beside the 4th and 5th lines. 008_net compiles this file from here too, against its own
 * Main.
 */
public final class HeadImage {

	/** The system property that gives the avatar service's address, with %player% for the name. */
	public static final String URL_PROPERTY = "avatar.url";
	/** The public service: the face of the player's skin as an 8x8 PNG. */
	public static final String DEFAULT_URL = "https://minotar.net/avatar/%player%/8.png";
	private static final int SIZE = 8;
	private static final int TIMEOUT_MILLIS = 5000;
	/** The RGB of the 16 chat colours, in the order of ChatColor's first 16 values. */
	private static final int[] COLOURS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
			0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

	private HeadImage() {
	}

	/** A chat line: the head with messageLineOne (colours and %player% filled) and the given line beside it. */
	public static void getHeadImageByPlayer(Player player, String line) {
		String lineOne = Replacements.replaceColors(Replacements.replacePlayerName(Main.main.getConfig().getString("messageLineOne"), player));
		send(player, lineOne, line);
	}

	/** A join: the head with the message beside its 4th line. */
	public static void headImageOnJoin(Player player, String message) {
		send(player, message, "");
	}

	/** The load banner on the console. */
	public static void consoleMessage(String author) {
		ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
		console.sendMessage("§7----------| §e§lDeluxe Avatar Chat By " + author + " §7|----------");
		console.sendMessage("");
		console.sendMessage(Main.prefix + "The Plugin §e§lDeluxe Avatar Chat§e is §aLoaded!");
		console.sendMessage(Main.prefix + "The Config is Loaded!");
		console.sendMessage("");
		console.sendMessage("§7------------------------------------------------------");
	}

	/**
	 * Sends the head to every online player, the two texts beside its 4th and 5th lines. Without an
	 * image only the texts go, so that a cancelled chat line is not lost.
	 */
	private static void send(Player player, String fourth, String fifth) {
		List<String> lines = new ArrayList<>();
		try {
			lines.addAll(rows(read(player)));
			lines.set(3, lines.get(3) + fourth);
			lines.set(4, lines.get(4) + fifth);
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender().sendMessage(Main.prefix + "No avatar of " + player.getName() + ": " + e);
			lines.add(fourth);
			if (!fifth.isEmpty()) {
				lines.add(fifth);
			}
		}
		for (Player online : Bukkit.getOnlinePlayers()) {
			for (String line : lines) {
				online.sendMessage(line);
			}
		}
	}

	/** The player's face from the avatar service. */
	private static BufferedImage read(Player player) throws IOException {
		URL url = new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL).replace("%player%", player.getName()));
		URLConnection connection = url.openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		try (InputStream in = connection.getInputStream()) {
			BufferedImage image = ImageIO.read(in);
			if (image == null) {
				throw new IOException("not an image: " + url);
			}
			return image;
		}
	}

	/** Eight lines of eight coloured '█'; a larger image is sampled on an 8x8 grid. */
	private static List<String> rows(BufferedImage image) {
		List<String> rows = new ArrayList<>();
		for (int y = 0; y < SIZE; y++) {
			StringBuilder row = new StringBuilder();
			for (int x = 0; x < SIZE; x++) {
				row.append(nearest(image.getRGB(x * image.getWidth() / SIZE, y * image.getHeight() / SIZE))).append('█');
			}
			rows.add(row.toString());
		}
		return rows;
	}

	/** The chat colour nearest to an RGB colour. */
	static ChatColor nearest(int rgb) {
		int best = 0;
		long bestDistance = Long.MAX_VALUE;
		for (int i = 0; i < COLOURS.length; i++) {
			long distance = 0;
			for (int shift = 0; shift <= 16; shift += 8) {
				long d = ((rgb >> shift) & 0xFF) - ((COLOURS[i] >> shift) & 0xFF);
				distance += d * d;
			}
			if (distance < bestDistance) {
				best = i;
				bestDistance = distance;
			}
		}
		return ChatColor.values()[best];
	}
}
