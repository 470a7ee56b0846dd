// Stand-in for the Bukkit server API, written from this plugin's calls: a world keeps its items and prints what it plays.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	public final List<Item> items = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getWorld() == this) {
				players.add(player);
			}
		}
		return players;
	}

	public Item dropItem(Location location, ItemStack item) {
		Item entity = new Item(location.clone(), item.clone());
		items.add(entity);
		return entity;
	}

	/**
	 * Drops at the exact location in this stub, unlike Bukkit, which scatters the dropped item a
	 * little around it.
	 */
	public Item dropItemNaturally(Location location, ItemStack item) {
		return dropItem(location, item);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound + " at " + location);
	}

	public <T> void playEffect(Location location, Effect effect, T data) {
		System.out.println("[" + name + "] effect " + effect + " (" + data + ") at " + location);
	}

	// Only fireworks are spawned here
	public <T> T spawn(Location location, Class<T> type) {
		return type.cast(new Firework(location));
	}
}
