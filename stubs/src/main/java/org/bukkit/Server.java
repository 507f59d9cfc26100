// Stand-in for a Minecraft server running one plugin: players and one world in memory, driven by console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final World world = new World();
	public final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("CONSOLE");
	private JavaPlugin plugin;
	private boolean running;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start();
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Runs console lines until stop or the end of input. */
	public void run(BufferedReader in) throws IOException {
		String line;
		while (running && (line = in.readLine()) != null) {
			try {
				line(line.trim());
			} catch (RuntimeException e) {
				System.out.println("[server] can't read: " + line);
			}
		}
		if (running) {
			shutdown();
		}
	}

	/** Reads plugin.yml, creates the plugin's main class and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(name, c.get("usage"))));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) yml.get("name"), new PluginDescriptionFile(String.valueOf(yml.get("version"))));
		running = true;
		plugin.onEnable();
	}

	/**
	 * Only ends the console loop and calls onDisable; unlike a Bukkit server, nothing else stops
	 * and players stay in the map.
	 */
	public void shutdown() {
		running = false;
		plugin.onDisable();
	}

	/**
	 * A fixed text here, whereas a Bukkit server takes it from its configuration.
	 */
	public String getShutdownMessage() {
		return "Server closed";
	}

	/** Players live in memory only, so there is nothing to write. */
	public void savePlayers() {
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Only an exact name, ignoring case, is found here, while Bukkit's getPlayer also accepts the
	 * start of a name.
	 */
	public Player getPlayer(String name) {
		for (Player p : players.values()) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	/** Runs one console line; a line that can't be read throws. */
	public void line(String line) {
		// Not part of Bukkit. Lines starting with / run as console commands; stop, world, block
		// and power are server actions; any other line starts with a player name, followed by join
		// or a player action.
		String[] w = line.split(" ");
		if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
		} else if (w[0].equals("stop")) {
			shutdown();
		} else if (w[0].equals("world")) {
			System.out.println(world);
		} else if (w[0].equals("block")) {
			Block b = block(w, 1);
			if (w.length == 4) {
				System.out.println(b);
			} else {
				b.setType(Material.valueOf(w[4]));
				b.lines[0] = w.length > 5 ? line.split(" ", 6)[5] : "";
			}
		} else if (w[0].equals("power")) {
			pluginManager.callEvent(new BlockRedstoneEvent(block(w, 1), 0, 15));
		} else if (w[1].equals("join")) {
			Player p = new Player(w[0], w.length > 2 && w[2].equals("op"), world);
			players.put(w[0], p);
			broadcast(pluginManager.callEvent(new PlayerJoinEvent(p, w[0] + " joined the game")).getJoinMessage());
		} else {
			player(players.get(w[0]), w, line);
		}
	}

	private void player(Player p, String[] w, String line) {
		if (w[1].startsWith("/")) {
			dispatch(p, line.substring(w[0].length() + 2));
		} else if (w[1].equals("perm")) {
			p.grant(w[2]);
		} else if (w[1].equals("set") && w[2].equals("health")) {
			p.setHealth(Integer.parseInt(w[3]));
		} else if (w[1].equals("set") && w[2].equals("food")) {
			p.setFoodLevel(Integer.parseInt(w[3]));
		} else if (w[1].equals("set") && w[2].equals("level")) {
			p.setLevel(Integer.parseInt(w[3]));
		} else if (w[1].equals("hold")) {
			p.setItemInHand(new ItemStack(Material.valueOf(w[2]), 1));
		} else if (w[1].equals("move")) {
			Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					w.length > 6 ? Float.parseFloat(w[5]) : p.getLocation().getYaw(), w.length > 6 ? Float.parseFloat(w[6]) : p.getLocation().getPitch());
			if (!pluginManager.callEvent(new PlayerMoveEvent(p)).isCancelled()) {
				p.teleport(to);
			}
		} else if (w[1].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(w, 2)));
		} else if (w[1].equals("die")) {
			PlayerDeathEvent e = pluginManager.callEvent(new PlayerDeathEvent(p, w[0] + " died"));
			broadcast(e.getDeathMessage());
			p.setLevel(e.getNewLevel());
		} else if (w[1].equals("bed")) {
			pluginManager.callEvent(new PlayerBedEnterEvent(p));
		} else if (w[1].equals("quit")) {
			broadcast(pluginManager.callEvent(new PlayerQuitEvent(p, w[0] + " left the game")).getQuitMessage());
			players.remove(w[0]);
		} else if (w[1].equals("info")) {
			System.out.println(p);
		} else {
			throw new IllegalArgumentException(line);
		}
	}

	private void broadcast(String message) {
		System.out.println("[broadcast] " + message.replaceAll("§.", ""));
	}

	private Block block(String[] w, int i) {
		return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	private void dispatch(CommandSender sender, String text) {
		String[] w = text.split(" ");
		Command c = commands.get(w[0].toLowerCase());
		if (c == null) {
			sender.sendMessage("Unknown command");
		} else {
			c.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}
}
