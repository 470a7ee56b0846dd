// Stand-in for the Bukkit server API, written from this plugin's calls.
package org.bukkit.enchantments;

public enum Enchantment {
	LUCK
}
