package com.nordebex.utilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Utilities {

	/**
	 * Color codes, "&u" codes, placeholders and symbol shortcuts, all as Messages.color does them.
	 */
	public static String colorAndUnicode(String msg) {
		return Messages.color(msg);
	}

	public static void sendMsgConsole(String msg) {
		Bukkit.getConsoleSender().sendMessage(colorAndUnicode(msg));
	}

	public static void sendMsg(Player player, String msg) {
		player.sendMessage(colorAndUnicode(msg));
	}

	/**
	 * A chat color picked at random on every call; formats such as bold are never picked.
	 */
	public static ChatColor getChatColor() {
		ChatColor color;
		do {
			// Draws again until a color comes up. Formats and RESET are rejected, so the loop ends
			// as long as any color constant exists.
			color = ChatColor.values()[UtilsMath.random.nextInt(ChatColor.values().length)];
		} while (!color.isColor());
		return color;
	}

	/**
	 * The Color constant of that name in any case, so "aqua" gives Color.AQUA. An unknown name
	 * throws like the enum lookups beside it.
	 */
	public static Color getColor(String name) {
		try {
			// getField finds only public fields, and the name is upper-cased first.
			return (Color) Color.class.getField(name.toUpperCase()).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No color named " + name);
		}
	}

	/**
	 * A new location up to x, y and z blocks away from loc on each axis; loc itself is not changed.
	 */
	public static Location getRandomLoc(Location loc, int x, int y, int z) {
		return loc.clone().add(randomOffset(x), randomOffset(y), randomOffset(z));
	}

	private static double randomOffset(int max) {
		// nextDouble lies in [0, 1), so the factor lies in [-1, 1). With max 3 and a draw of 0.75,
		// the offset is 0.5 * 3 = 1.5.
		return (UtilsMath.random.nextDouble() * 2 - 1) * max;
	}

}
