// Stand-in for the Bukkit server API, written from this plugin's calls: the colours that the shipped settings name.
package org.bukkit;

public final class Color {

	/**
	 * Bukkit also defines BLUE and more.
	 */
	public static final Color AQUA = new Color(0x00FFFF);
	public static final Color LIME = new Color(0x00FF00);
	public static final Color RED = new Color(0xFF0000);
	public static final Color YELLOW = new Color(0xFFFF00);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}
