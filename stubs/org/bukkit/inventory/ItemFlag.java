// Stand-in for the Bukkit server API, written from this plugin's calls.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
