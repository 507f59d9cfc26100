/*
 * Stores named teleport points in a YAML file and serves the warp subcommands tp, add, delete and
 * list. The file is read once when the object is created, and after that the in-memory cfg is the
 * working copy: add and delete change it and then write the whole file back. Each warp sits under
 * "warps.<name>." with world, x, y, z, yaw and pitch keys. Names are lower-cased before use, so
 * "Home" and "home" are the same warp.
 */
package executer;

import java.io.File;
import java.io.IOException;

import me.js.minecraftPlugin.MinecraftPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpCommand implements CommandExecutor {

	private MinecraftPlugin plugin;

	public WarpCommand(MinecraftPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * The path is relative, so it resolves against the server process's working directory.
	 */
	private File file = new File("Plugins/JS/warps", "warps.yml");
	/**
	 * Loaded once during construction. A missing file gives an empty configuration, and later
	 * outside edits to the file are not seen.
	 */
	private FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// player stays null for the console. Each branch tests the sender type before using it,
		// and in delete and list the && short-circuit skips the permission call for the console.
		Player player = null;

		if (sender instanceof Player) {
			player = (Player) sender;
		}

		if (cmd.getName().equalsIgnoreCase("warp")) {

			if ((args.length >= 1) && (args[0].equalsIgnoreCase("tp"))) {

				if (sender instanceof Player) {

					if (args.length == 2) {

						if(player.hasPermission("w.warp.teleport")) {
							
							// The trailing dot lets each key be appended directly, e.g.
							// "warps.home.world".
							String str = "warps." + args[1].toLowerCase() + ".";

							try {
								// w is null when the stored world is not loaded. A
								// NullPointerException here or below is reported as a missing
								// warp.
								World w = Bukkit.getWorld(cfg.getString(str + "world"));

								if (w == null) {

									sender.sendMessage(ChatColor.RED + "§cWarp liegt in einer unbekannten Welt !");
									return false;
								}

								// getDouble returns 0 for a missing key, so a warp with a world
								// but no coordinates leads to 0,0,0.
								double x = cfg.getDouble(str + "x");
								double y = cfg.getDouble(str + "y");
								double z = cfg.getDouble(str + "z");
								double yaw = cfg.getDouble(str + "yaw");
								double pitch = cfg.getDouble(str + "pitch");

								// Yaw and pitch are saved as floats, read back as doubles and
								// narrowed to float again.
								Location loc = new Location(w, x, y, z, (float) yaw, (float) pitch);
								player.teleport(loc);
								sender.sendMessage("§aDu wurdest zu §e" + args[1].toLowerCase() + "§a teleportiert");
								plugin.getServer().savePlayers();
								
							} catch (NullPointerException exc) {
								sender.sendMessage(ChatColor.RED + "§cWarp §e" + args[1].toLowerCase() + " §cnicht vorhanden");
							}
							return true;
							
						} else {
							sender.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
							return false;
						}
						
					} else {
						sender.sendMessage(ChatColor.RED + "§cZu wenige Argumente");
						return false;
					}
				} else {
					sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
					return false;
				}

			} else if ((args.length >= 1) && (args[0].equalsIgnoreCase("add"))) {

				if (sender instanceof Player) {

					if (player.hasPermission("w.warp.add")) {

						if (args.length == 2) {

							Location loc = player.getLocation();
							String str = "warps." + args[1].toLowerCase() + ".";

							// These sets overwrite any existing warp of the same name.
							cfg.set(str + "world", loc.getWorld().getName());
							cfg.set(str + "x", loc.getX());
							cfg.set(str + "y", loc.getY());
							cfg.set(str + "z", loc.getZ());
							cfg.set(str + "yaw", loc.getYaw());
							cfg.set(str + "pitch", loc.getPitch());

							try {
								// If saving fails, the warp still exists in memory and the sender
								// is told that it was not saved.
								cfg.save(file);
								sender.sendMessage("§aWarp §e" + args[1].toLowerCase() + "§a gespeichert");
							} catch (IOException e) {
								e.printStackTrace();
								sender.sendMessage(ChatColor.RED + "§cWarps konnten nicht gespeichert werden");
							}
							return true;

						} else {
							sender.sendMessage(ChatColor.RED + "§cZu wenige Argumente");
							return false;
						}
						
					} else {
						sender.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
						return false;
					}
				} else {
					sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
					return false;
				}

			} else if ((args.length >= 1) && (args[0].equalsIgnoreCase("delete"))) {

				// The console skips the permission check and can always delete.
				if ((sender instanceof Player) && !player.hasPermission("w.warp.delete")) {

					player.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
					return false;

				} else {

					if (args.length == 2) {

						// Setting the section to null removes the whole warp. A name that does not
						// exist still gets saved and reported as deleted.
						cfg.set("warps." + args[1].toLowerCase(), null);
						try {
							cfg.save(file);
							sender.sendMessage("§aWarp §e" + args[1].toLowerCase() + "§a geloescht!");
							
						} catch (IOException e) {
							e.printStackTrace();
							sender.sendMessage(ChatColor.RED + "§cWarps konnten nicht gespeichert werden");
						}
						return true;

					} else {
						sender.sendMessage("Zu wenige Argumente");
						return false;
					}

				}

			} else if ((args.length >= 1) && (args[0].equalsIgnoreCase("list"))) {

				if ((sender instanceof Player) && !player.hasPermission("w.warp.list")) {

					player.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
					return false;

				} else {

					String str = "warps: ";


					// false lists only the direct warp names. The output ends in ", ", for example
					// "warps: home, spawn, ". Before any warp is saved there is no section to list.
					if (cfg.getConfigurationSection("warps") != null) {
						for (String warp : cfg.getConfigurationSection("warps").getKeys(false)) {
							str+= warp + ", ";

						}
					}
					sender.sendMessage(str);
					return true;
				}

			} else {
				// Also covers no arguments and unknown subcommands.
				sender.sendMessage(ChatColor.RED + "§cZu wenige Argumente");
				return false;
			}

		}
		return false;
	}

}
