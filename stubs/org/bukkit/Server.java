// Stand-in for the Bukkit server API, written from this plugin's calls: the server's state. The plug-in reads commandMap by reflection.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final CommandMap commandMap = new CommandMap();
	public final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	public final List<World> worlds = new ArrayList<>();
	public final List<Player> players = new ArrayList<>();
	public final CommandSender console = new CommandSender("CONSOLE", true);

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		return commandMap.dispatch(sender, line);
	}
}
