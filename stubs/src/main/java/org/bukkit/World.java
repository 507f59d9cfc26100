// Stand-in for the server's one world: blocks, time and weather in memory; spawns and lightning are printed.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

public class World {

	private final Map<String, Block> blocks = new HashMap<>();
	private long time;
	private int weatherDuration = 6000;

	public String getName() {
		return "world";
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setWeatherDuration(int duration) {
		weatherDuration = duration;
	}

	/**
	 * Prints and returns nothing, whereas Bukkit's spawnEntity returns the new entity.
	 */
	public void spawnEntity(Location loc, EntityType type) {
		System.out.println("[world] spawned " + type.name() + " at " + loc);
	}

	public void strikeLightning(Location loc) {
		System.out.println("[world] lightning at " + loc);
	}

	@Override
	public String toString() {
		return "time=" + time + " weatherDuration=" + weatherDuration;
	}
}
