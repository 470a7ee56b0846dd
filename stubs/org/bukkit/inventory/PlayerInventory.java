// Stand-in for the Bukkit server API, written from this plugin's calls: a list of stacks, the first one held in hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {

	public final List<ItemStack> contents = new ArrayList<>();

	public void addItem(ItemStack... items) {
		// Appends without merging stacks, unlike Bukkit.
		contents.addAll(Arrays.asList(items));
	}

	public ItemStack getItemInHand() {
		return contents.isEmpty() ? null : contents.get(0);
	}

	public void setItemInHand(ItemStack item) {
		if (!contents.isEmpty()) {
			contents.remove(0);
		}
		if (item != null) {
			contents.add(0, item);
		}
	}
}
