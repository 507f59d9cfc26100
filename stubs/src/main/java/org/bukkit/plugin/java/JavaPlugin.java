// Stand-in for Bukkit's JavaPlugin: the server gives it its name, description and itself before onEnable.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

	private Server server;
	private String name;
	private PluginDescriptionFile description;

	public void init(Server server, String name, PluginDescriptionFile description) {
		this.server = server;
		this.name = name;
		this.description = description;
	}

	/**
	 * Bukkit takes the name from the description; here init sets it separately.
	 */
	public String getName() {
		return name;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
