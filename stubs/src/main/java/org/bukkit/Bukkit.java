// Stand-in for Bukkit's static entry point: it reaches the running stand-in server.
package org.bukkit;

public final class Bukkit {

	public static Server server;

	public static World getWorld(String name) {
		return server.world.getName().equals(name.toLowerCase()) ? server.world : null;
	}
}
