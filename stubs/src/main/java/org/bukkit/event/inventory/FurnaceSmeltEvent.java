// Stand-in for the Bukkit API: a furnace smelts one source item into its result.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class FurnaceSmeltEvent extends Event {
	private final Block block;
	private ItemStack result;

	public FurnaceSmeltEvent(Block block, ItemStack result) {
		this.block = block;
		this.result = result;
	}

	public Block getBlock() {
		return block;
	}

	public ItemStack getResult() {
		return result;
	}

	public void setResult(ItemStack result) {
		this.result = result;
	}
}
