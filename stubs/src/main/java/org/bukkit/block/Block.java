// Stand-in for a Bukkit block: a place in the world with a type, and four lines for a sign.
package org.bukkit.block;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	public String[] lines = {"", "", "", ""};

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Block getRelative(BlockFace face) {
		// Every face but UP steps one block down, whereas Bukkit's getRelative moves by each
		// face's own offset.
		return world.getBlockAt(x, face == BlockFace.UP ? y + 1 : y - 1, z);
	}

	public BlockState getState() {
		return type == Material.SIGN_POST ? new Sign(this) : new BlockState(this);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	@Override
	public String toString() {
		return type == Material.SIGN_POST ? type + " " + Arrays.toString(lines) : type.name();
	}
}
