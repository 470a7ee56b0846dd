package com.nordebex.utilities;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * The particles that the effects settings may name, each shown through the server's Particle of
 * the same name.
 */
public enum ParticleEffect {

	FLAME,
	HEART;

	/**
	 * Shows amount particles at center, spread by the offsets, to every player within range of it.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		// Only players in center's world are checked, so distance never compares locations in two
		// worlds.
		for (Player player : center.getWorld().getPlayers()) {
			if (player.getLocation().distance(center) <= range) {
				// valueOf throws IllegalArgumentException unless Particle has a constant of
				// exactly this name.
				player.spawnParticle(Particle.valueOf(name()), center, amount, offsetX, offsetY, offsetZ, speed);
			}
		}
	}

}
