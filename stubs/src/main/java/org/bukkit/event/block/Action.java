// Stand-in for Bukkit's interaction actions: the one the server fires.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
