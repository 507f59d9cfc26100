// Stand-in for Bukkit's Sign state: a copy of the sign's four lines that update writes back.
package org.bukkit.block;

public class Sign extends BlockState {

	private final String[] lines;

	public Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public boolean update(boolean force) {
		block.lines = lines.clone();
		return super.update(force);
	}
}
