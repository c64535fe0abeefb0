// The stand-in server's console: loads the plugin jars that it is given, then turns each typed line into what players do.
// See the README for its lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Loads each jar argument into one Server, then reads standard input until its end or a "stop"
 * line, passing lines that start with "/" as console commands and the rest as player or world
 * actions. A line that throws only prints its error, so the loop goes on, and the server is
 * stopped afterwards.
 */
public final class Console {
	private Console() {
	}

	public static void main(String[] jars) throws Exception {
		Server server = new Server();
		for (String jar : jars) {
			server.load(new File(jar));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				run(server, line.trim());
			} catch (Exception e) {
				System.out.println("error: " + e);
				if (e.getCause() != null) {
					e.getCause().printStackTrace(System.out);
				}
			}
		}
		server.stop();
	}

	private static void run(Server server, String line) {
		if (line.isEmpty()) {
			return;
		}
		if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
			return;
		}
		String[] w = line.split(" ");
		switch (w[0]) {
		case "join":
			server.join(w[1]);
			break;
		case "quit":
			server.quit(player(server, w[1]));
			break;
		case "op":
			server.op(w[1]);
			break;
		case "chat":
			player(server, w[1]).chat(line.split(" ", 3)[2]);
			break;
		case "give":
			player(server, w[1]).getInventory().addItem(new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
			break;
		case "move":
			server.move(player(server, w[1]), num(w[2]), num(w[3]), num(w[4]), w.length > 5 ? (float) num(w[5]) : 0F);
			break;
		case "craft":
			Material[] grid = new Material[9];
			for (int cell = 0; cell < 9; cell++) {
				grid[cell] = Material.valueOf(w[2 + cell]);
			}
			server.craft(player(server, w[1]), grid);
			break;
		case "place":
			server.place(player(server, w[1]), (int) num(w[2]), (int) num(w[3]), (int) num(w[4]));
			break;
		case "break":
			server.breakBlock(player(server, w[1]), (int) num(w[2]), (int) num(w[3]), (int) num(w[4]));
			break;
		case "setblock":
			server.getWorlds().get(0).setType((int) num(w[1]), (int) num(w[2]), (int) num(w[3]), Material.valueOf(w[4]));
			break;
		case "block":
			server.print("block at " + w[1] + " " + w[2] + " " + w[3] + ": "
					+ server.getWorlds().get(0).getType((int) num(w[1]), (int) num(w[2]), (int) num(w[3])));
			break;
		case "smelt":
			server.smelt((int) num(w[1]), (int) num(w[2]), (int) num(w[3]), Material.valueOf(w[4]), Material.valueOf(w[5]));
			break;
		case "spawn":
			server.spawn(EntityType.valueOf(w[1]), num(w[2]), num(w[3]), num(w[4]));
			break;
		case "kill":
			server.kill(Integer.parseInt(w[1]));
			break;
		case "entities":
			for (Entity entity : server.getWorlds().get(0).getEntities()) {
				server.print(entity.getEntityId() + " " + entity.getType() + " " + (entity instanceof Player ? ((Player) entity).getName()
						: entity.getCustomName()) + " at " + entity.getLocation());
			}
			break;
		case "inv":
			ItemStack[] contents = player(server, w[1]).getInventory().getContents();
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] != null) {
					server.print(slot + ": " + contents[slot]);
				}
			}
			break;
		default:
			server.print("unknown line: " + line);
		}
	}

	private static Player player(Server server, String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static double num(String text) {
		return Double.parseDouble(text);
	}
}
