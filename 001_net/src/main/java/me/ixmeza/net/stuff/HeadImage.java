package me.ixmeza.net.stuff;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.ixmeza.net.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * The player's 8x8 face as 8 chat lines of 8 coloured '█'. The image address is the system property
 * avatar.url, a template with %player%.
 */
public class HeadImage {
	
	private static final String url = "https://minotar.net/avatar/%player%/8.png";
	private static final String codes = "0123456789abcdef";
	/** The RGB of the 16 chat colours, in the order of their codes. */
	private static final int[] colors = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
			0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
	
	public static void getHeadImageByPlayer(Player player, String line) {
		String lineOne = Replacements.replaceColors(Replacements.replacePlayerName(Main.main.getConfig().getString("messageLineOne"), player));
		send(player, lineOne, line);
	}
	
	public static void headImageOnJoin(Player player, String message) {
		send(player, message, null);
	}
	
	public static void consoleMessage(String author) {
		Bukkit.getServer().getConsoleSender().sendMessage("§7----------| §e§lDeluxe Avatar Chat By " + author + " §7|----------");
		Bukkit.getServer().getConsoleSender().sendMessage("");
		Bukkit.getServer().getConsoleSender().sendMessage(Main.prefix + "The Plugin §e§lDeluxe Avatar Chat§e is §aLoaded!");
		Bukkit.getServer().getConsoleSender().sendMessage(Main.prefix + "The Config is Loaded!");
		Bukkit.getServer().getConsoleSender().sendMessage("");
		Bukkit.getServer().getConsoleSender().sendMessage("§7------------------------------------------------------");
	}
	
	/**
	 * Sends the head to every online player, the texts beside its 4th and 5th rows. When the image
	 * can't be read, the texts alone are sent, so a cancelled chat line is not lost.
	 */
	private static void send(Player player, String fourth, String fifth) {
		ArrayList<String> lines = new ArrayList<>();
		BufferedImage image = null;
		try {
			image = ImageIO.read(new URL(System.getProperty("avatar.url", url).replace("%player%", player.getName())));
		} catch (IOException e) {
			// No head then: the texts below still go out.
		}
		
		if(image != null) {
			for(int y = 0; y < 8; y++) {
				String row = "";
				for(int x = 0; x < 8; x++) {
					row += "§" + nearest(image.getRGB(x, y)) + "█";
				}
				lines.add(row);
			}
			lines.set(3, lines.get(3) + fourth);
			if(fifth != null) {
				lines.set(4, lines.get(4) + fifth);
			}
		}else {
			lines.add(fourth);
			if(fifth != null) {
				lines.add(fifth);
			}
		}
		
		for(Player online : Bukkit.getOnlinePlayers()) {
			for(String line : lines) {
				online.sendMessage(line);
			}
		}
	}
	
	/** The code of the chat colour with the least squared distance to the pixel. */
	private static char nearest(int rgb) {
		int best = 0;
		int bestDistance = Integer.MAX_VALUE;
		for(int i = 0; i < colors.length; i++) {
			int distance = 0;
			for(int shift = 0; shift <= 16; shift += 8) {
				int d = (rgb >> shift & 0xFF) - (colors[i] >> shift & 0xFF);
				distance += d * d;
			}
			if(distance < bestDistance) {
				best = i;
				bestDistance = distance;
			}
		}
		return codes.charAt(best);
	}
}
