// Stand-in for Bukkit's materials: those the plugin names, air and the sign.
package org.bukkit;

public enum Material {
	AIR, WOOD, STONE, COBBLESTONE, SIGN_POST, STONE_PICKAXE, STONE_SPADE, STONE_SWORD, STONE_AXE, TORCH, BREAD, BLAZE_ROD
}
