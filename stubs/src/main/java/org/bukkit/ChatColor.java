// Stand-in for Bukkit's chat colours: each prints as § and its code.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), YELLOW('e'), WHITE('f'), RED('c'), GREEN('a'), DARK_PURPLE('5'), DARK_GREEN('2');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
