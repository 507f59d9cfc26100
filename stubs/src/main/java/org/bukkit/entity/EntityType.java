// Stand-in for Bukkit's entity types.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE;

	/** The type whose name matches without regard to case; null when none does. */
	public static EntityType fromName(String name) {
		for (EntityType type : values()) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
