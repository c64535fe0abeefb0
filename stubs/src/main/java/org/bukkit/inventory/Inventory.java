// Stand-in for the Bukkit API: numbered slots; an AIR stack counts as empty, addItem stores copies, getItem gives the live stack.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		ItemStack item = slots[slot];
		return item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item;
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** The live stacks, with null for each empty slot. */
	public ItemStack[] getContents() {
		ItemStack[] contents = new ItemStack[slots.length];
		for (int slot = 0; slot < slots.length; slot++) {
			contents[slot] = getItem(slot);
		}
		return contents;
	}

	/** Fills similar stacks first, then the first empty slots; gives back what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int slot = 0; slot < slots.length && amount > 0; slot++) {
				ItemStack item = getItem(slot);
				if (item != null && item.isSimilar(items[i])) {
					int moved = Math.max(0, Math.min(amount, item.getMaxStackSize() - item.getAmount()));
					item.setAmount(item.getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = 0; slot < slots.length && amount > 0; slot++) {
				if (getItem(slot) == null) {
					slots[slot] = items[i].clone();
					slots[slot].setAmount(Math.min(amount, slots[slot].getMaxStackSize()));
					amount -= slots[slot].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	/** Takes each given amount from similar stacks; gives back what was not there. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack wanted = items[i].clone();
			int amount = wanted.getAmount();
			for (int slot = 0; slot < slots.length && amount > 0; slot++) {
				ItemStack item = getItem(slot);
				if (item != null && item.isSimilar(wanted)) {
					int taken = Math.min(amount, item.getAmount());
					item.setAmount(item.getAmount() - taken);
					amount -= taken;
					if (item.getAmount() == 0) {
						slots[slot] = null;
					}
				}
			}
			if (amount > 0) {
				wanted.setAmount(amount);
				left.put(i, wanted);
			}
		}
		return left;
	}

	public void clear() {
		Arrays.fill(slots, null);
	}
}
