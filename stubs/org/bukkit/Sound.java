// Stand-in for the Bukkit server API, written from this plugin's calls.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_PLING, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_FIREWORK_BLAST, ENTITY_ITEM_PICKUP, ENTITY_PLAYER_LEVELUP,
	ENTITY_TNT_PRIMED
}
