// Stand-in for the Bukkit server API, written from this plugin's calls.
package org.bukkit;

public enum Effect {
	/**
	 * Bukkit has many more.
	 */
	MOBSPAWNER_FLAMES, STEP_SOUND
}
