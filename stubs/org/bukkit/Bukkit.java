// Stand-in for the Bukkit server API, written from this plugin's calls: static calls go to the one Server.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	/**
	 * Always 20 in this stub, unlike Bukkit, which returns the server's configured limit.
	 */
	public static int getMaxPlayers() {
		return 20;
	}

	public static List<World> getWorlds() {
		return server.worlds;
	}

	public static Player getPlayer(String name) {
		for (Player player : server.players) {
			// Exact names only, unlike Bukkit, which also matches a name prefix.
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		System.out.println(sender.getName() + " issued server command: /" + line);
		return server.dispatchCommand(sender, line);
	}

	public static void broadcastMessage(String message) {
		for (Player player : server.players) {
			player.sendMessage(message);
		}
		server.console.sendMessage(message);
	}
}
