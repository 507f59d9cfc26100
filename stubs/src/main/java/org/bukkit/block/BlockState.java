// Stand-in for Bukkit's BlockState: a copy of a block's type that update writes back.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {

	protected final Block block;
	private final Material type;

	public BlockState(Block block) {
		this.block = block;
		type = block.getType();
	}

	public boolean update(boolean force) {
		block.setType(type);
		return true;
	}
}
