// Stand-in for the Bukkit server API, written from this plugin's calls.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
