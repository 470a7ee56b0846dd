package com.nordebex.utilities;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireworkEffects {

	/**
	 * Bursts a firework carrying the effect at the location at once: it is spawned there, given
	 * the effect and detonated.
	 */
	public void playFirework(World world, Location loc, FireworkEffect effect) {
		Firework firework = world.spawn(loc, Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(effect);
		// The meta is set back before detonate so the burst carries the added effect. Each call
		// spawns a new firework.
		firework.setFireworkMeta(meta);
		firework.detonate();
	}

}
