// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.block.Sign;

public class CraftSign extends CraftBlockState implements Sign {
	private final String[] lines;

	public CraftSign(CraftBlock block) {
		super(block);
		Object o = block.craftWorld().tiles.get(block.key());
		lines = o instanceof String[] ? ((String[]) o).clone() : new String[] { "", "", "", "" };
	}

	public String[] getLines() { return lines; }
	public String getLine(int i) { return lines[i]; }
	public void setLine(int i, String line) { lines[i] = line; }

	@Override
	public boolean update(boolean force) {
		if (!super.update(force)) return false;
		block.craftWorld().tiles.put(block.key(), lines.clone());
		return true;
	}
}
