// Stand-in for the Bukkit server API, written from this plugin's calls: each material with its legacy numeric id.
package org.bukkit;

public enum Material {
	/**
	 * Only four materials exist here, unlike Bukkit's full list.
	 */
	TNT(46), REDSTONE_BLOCK(152), DIAMOND(264), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
