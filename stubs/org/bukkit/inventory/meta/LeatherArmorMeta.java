// Stand-in for the Bukkit server API, written from this plugin's calls.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta {

	void setColor(Color color);
}
