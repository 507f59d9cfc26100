// Stand-in for a player's inventory: 36 slots, one item stack each.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

	private final List<ItemStack> slots = new ArrayList<>();

	/** A stack that finds no free slot is not added. */
	public void addItem(ItemStack item) {
		if (slots.size() < 36) {
			slots.add(item);
		}
	}

	@Override
	public String toString() {
		return slots.toString();
	}
}
