/*
 * Handles several player and server commands (heal, fly, DispName, shutdown, echo, skin, spectate,
 * air, equip, spawn) in one executor by branching on the command name. Each branch checks in a
 * fixed order: whether the sender is a player when one is needed, then the permission, then the
 * argument count, and only then acts. The three sets are the only state and outlive single calls,
 * so a toggle's second use undoes its first. Returning false lets Bukkit show the command's usage,
 * and any case that no branch returns from reaches the final false.
 */
package executer;

import java.util.HashSet;
import java.util.Set;

import me.js.minecraftPlugin.MinecraftPlugin;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandMCPlugin implements CommandExecutor {

	/**
	 * These toggles hold the players who switched them on, so each player switches only their own.
	 */
	private Set<Player> flyPlayers = new HashSet<Player>();
	private Set<Player> spectatePlayers = new HashSet<Player>();
	private Set<Player> airPlayers = new HashSet<Player>();
	private MinecraftPlugin plugin;

	/**
	 * The plugin is kept so that heal and shutdown can reach the server.
	 */
	public CommandMCPlugin(MinecraftPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// With two or more arguments no inner branch matches, and control falls to the final
		// return false.
		if (cmd.getName().equalsIgnoreCase("heal")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (args.length == 0) {

					if (p.hasPermission("t.heal.self") == true) {

						p.setHealth(20);
						p.setFoodLevel(20);
						p.sendMessage(ChatColor.GREEN + p.getName() + " wurde geheilt");
						return true;
						
					} else {
						p.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
						return true;
					}
				}

				if (args.length == 1) {

					if (p.hasPermission("t.heal.other") == true) {

						// The name has to resolve to an online player. If it does not, false is
						// returned so the usage is shown as well.
						if (plugin.getServer().getPlayer(args[0]) != null
								&& plugin.getServer().getPlayer(args[0]).isOnline() == true) {

							Player target = plugin.getServer().getPlayer(args[0]);

							target.setHealth(20);
							target.setFoodLevel(20);
							target.setSaturation(20);
							// The confirmation goes to the healed player, not to the sender.
							target.sendMessage(ChatColor.GREEN + args[0] + " wurde geheilt");
							return true;
							
						} else {
							p.sendMessage(ChatColor.DARK_PURPLE + "Spielername wurde nicht gefunden");
							return false;
						}
					} else {
						p.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
						return true;
					}

				}

			} else {
				sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
				return true;
			}

			// fly
		} else if (cmd.getName().equalsIgnoreCase("fly")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (args.length == 0) {

					if (p.hasPermission("t.fly") == true) {

						// Membership in flyPlayers, not the player's actual flight state, decides
						// which way the toggle goes.
						if (!this.flyPlayers.contains(p)) {

							// Flight is allowed before flying is set, because Bukkit rejects
							// setFlying(true) for a player who is not allowed to fly.
							p.setAllowFlight(true);
							p.setFlying(true);
							p.sendMessage(ChatColor.GREEN + "Fliegen eingeschaltet");
							this.flyPlayers.add(p);

						} else if (this.flyPlayers.contains(p)) {

							// Flying is stopped before permission to fly is removed, the reverse
							// of the enabling order.
							p.setFlying(false);
							p.setAllowFlight(false);
							p.sendMessage(ChatColor.RED + "§cFliegen deaktiviert");
							this.flyPlayers.remove(p);

						}
						return true;

					} else {
						p.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
						return true;
					}

				}

			} else {
				sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
				return true;
			}

			// DispName
		} else if (cmd.getName().equalsIgnoreCase("DispName")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (args.length >= 1) {

					if (p.hasPermission("t.dispname") == true) {

						// The message is built before setDisplayName, so it shows the old and the
						// new name.
						p.sendMessage("Dein Name wurde von " + p.getDisplayName() + " zu " + args[0] + " geändert !");
						p.setDisplayName(args[0]);

						// Only args[0] is used. For example, "/dispname Max" from Steve gives the
						// list name "Max (Steve)", gold for operators and white for others.
						if (p.isOp()) {
							p.setPlayerListName(ChatColor.GOLD + args[0] + " (" + p.getName() + ")");
						} else {
							p.setPlayerListName(ChatColor.WHITE + args[0] + " (" + p.getName() + ")");
						}

						return true;

					} else {
						p.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
						return true;
					}

				} else {
					sender.sendMessage(ChatColor.RED + "§cZu wenige Argumente");
					return false;
				}

			} else {
				sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
				return true;
			}

			// shutdown
		} else if (cmd.getName().equalsIgnoreCase("shutdown")) {

			// No player check is made here, so the console can also shut the server down if it
			// holds the permission.
			if (sender.hasPermission("t.shutdown")) {

				sender.sendMessage("Server wird gestoppt");
				plugin.getServer().getShutdownMessage();
				plugin.getServer().shutdown();
				return true;

			} else {
				sender.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
				return true;
			}

			// echo
		} else if (cmd.getName().equalsIgnoreCase("echo")) {

			if (sender.hasPermission("t.echo") == true) {

				if (args.length > 0) {

					StringBuilder sb = new StringBuilder();

					// Each word gets a trailing space, so ["hi","there"] becomes "hi there " and
					// the message reads "name: hi there ".
					for (String s : args) {
						sb.append(s + " ");
					}

					sender.sendMessage(ChatColor.DARK_GREEN + sender.getName() + ": " + ChatColor.GOLD + sb.toString());
					return true;

				} else {

					sender.sendMessage(ChatColor.RED + "§cZu wenige Argumente");
					return false;

				}
			} else {
				sender.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
				return true;
			}

			// skin ändern
		} else if (cmd.getName().equalsIgnoreCase("skin")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (p.hasPermission("t.skin") == true) {

					// Only an empty argument list sends this message. With any arguments nothing
					// in this branch acts, and the method ends at the final return false.
					if (args.length != 1 && args.toString() != "reset" && args.length == 0) {

						p.sendMessage(ChatColor.RED + "§cZu wenige Argumente");
						return false;
					}
				} else {
					p.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
					return true;
				}

			} else {
				sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
				return true;
			}

		} else if (cmd.getName().equalsIgnoreCase("spectate")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (p.hasPermission("spectate") == true) {
					
					// The toggle state lives only in spectatePlayers, and each call flips this
					// player's membership.
					if (!this.spectatePlayers.contains(p)) {

						p.canSee(p);
						this.spectatePlayers.add(p);
						p.sendMessage(ChatColor.GREEN + "Spectate aktiviert");
						return true;

					} else if (this.spectatePlayers.contains(p)) {
						p.canSee(p);
						this.spectatePlayers.remove(p);
						p.sendMessage(ChatColor.RED + "§cSpectate deaktiviert");
						return true;
					}
				} else {
					p.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
					return true;
				}

			} else {
				sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
				return true;
			}
			
			//luft
		} else if (cmd.getName().equalsIgnoreCase("air")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (p.hasPermission("t.air") == true) {

					// With exactly one argument the player's flag flips. Any other count only sets
					// remaining air to 20 and leaves the flag alone.
					if (args.length == 1) {

						// Adding the player also refills their remaining air to 20. Removing them
						// changes only the set.
						if (!this.airPlayers.contains(p)) {

							this.airPlayers.add(p);
							p.sendMessage(ChatColor.GREEN + "Luft aktiviert");
							p.getPlayer().setRemainingAir(20);
							return true;

						} else if (this.airPlayers.contains(p)) {

							this.airPlayers.remove(p);
							p.sendMessage(ChatColor.RED + "§cLuft deaktiviert");
							return true;
						}
					} else {
						p.getPlayer().setRemainingAir(20);
						return true;
					}
				} else {
					p.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
				return true;
			}

			// équip
		} else if (cmd.getName().equalsIgnoreCase("equip")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (p.hasPermission("t.equip") == true) {

					// The seven stacks are added in order. The return value of addItem is not
					// used, so stacks that do not fit are not handed out.
					p.getInventory().addItem(new ItemStack(Material.WOOD, 16));
					p.getInventory().addItem(new ItemStack(Material.STONE_PICKAXE, 1));
					p.getInventory().addItem(new ItemStack(Material.STONE_SPADE, 1));
					p.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
					p.getInventory().addItem(new ItemStack(Material.STONE_AXE, 1));
					p.getInventory().addItem(new ItemStack(Material.TORCH, 8));
					p.getInventory().addItem(new ItemStack(Material.BREAD, 8));
					return true;

				} else {
					p.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
				return true;
			}

			// spawn

		} else if (cmd.getName().equalsIgnoreCase("spawn")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (p.hasPermission("t.spawn") == true) {

					if (args.length == 1) {

						// The entity appears at the player's eye position.
						Location loc = p.getEyeLocation();

						try {
							// A NullPointerException from the name lookup or the spawn is answered
							// with a not-found message, and the command still returns true.
							EntityType type = EntityType.fromName(args[0]);
							p.getWorld().spawnEntity(loc, type);

						} catch (NullPointerException exc) {
							sender.sendMessage(ChatColor.RED + "§cEntity nicht vorhanden");
						}
						return true;

					} else {
						sender.sendMessage(ChatColor.RED + "§cZu wenige Argumente");
						return false;
					}
				} else {
					p.sendMessage(ChatColor.RED + "§cDu hast kein Berechtigung dazu");
					return true;
				}

			} else {
				sender.sendMessage(ChatColor.RED + "§cBefehl nur für Spieler !");
				return true;
			}

		}
		// Reached by unmatched command names and by branches that return nothing themselves.
		return false;

	}

}
