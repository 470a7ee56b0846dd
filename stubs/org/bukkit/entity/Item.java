// Stand-in for the Bukkit server API, written from this plugin's calls: an item entity lying on the ground.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item {

	private final Location location;
	private final ItemStack item;
	private int pickupDelay;
	private boolean dead;

	public Item(Location location, ItemStack item) {
		this.location = location;
		this.item = item;
	}

	public ItemStack getItemStack() {
		return item;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	// Items here land at once where they were dropped
	public boolean isOnGround() {
		return true;
	}

	/**
	 * Velocity is ignored here; Bukkit moves the item.
	 */
	public void setVelocity(Vector velocity) {
	}

	public int getPickupDelay() {
		return pickupDelay;
	}

	public void setPickupDelay(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
		getWorld().items.remove(this);
	}
}
