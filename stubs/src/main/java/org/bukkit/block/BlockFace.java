// Stand-in for Bukkit's block faces: the two the plugin uses.
package org.bukkit.block;

public enum BlockFace {
	UP, DOWN
}
