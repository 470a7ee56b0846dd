// Stand-in for the Bukkit server API, written from this plugin's calls: a player with a place in a world and an inventory.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	private Location location;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, boolean op, Location location) {
		super(name, op);
		this.location = location;
	}

	public Location getLocation() {
		return location.clone();
	}

	/**
	 * Keeps the given location object itself and fires no teleport event, unlike Bukkit, which
	 * copies the position and calls PlayerTeleportEvent.
	 */
	public void teleport(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + getName() + " hears] " + sound + " at " + location);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double speed) {
		System.out.println("[" + getName() + " sees] " + count + " " + particle + " at " + location);
	}
}
