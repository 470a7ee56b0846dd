// Stand-in for the Minecraft server that hosts the plug-in: it loads it from plugin.yml and plays the server's part, one input line at a time.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Runner {

	public static JavaPlugin plugin;

	// A new server with the worlds "world" and "world_nether", and the plug-in enabled in folder/plugins
	public static JavaPlugin start(File folder) throws Exception {
		Server server = new Server();
		server.worlds.add(new World("world"));
		server.worlds.add(new World("world_nether"));
		Bukkit.setServer(server);
		PluginDescriptionFile description = new PluginDescriptionFile(Runner.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		plugin.init(new File(plugins, description.getName()), description);
		Bukkit.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	public static void run(String line) {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? Bukkit.getPlayer(words[1]) : null;
		switch (words[0]) {
		case "join":
			// A player who joins again keeps its permissions
			if (player == null) {
				player = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world("world"), 0, 64, 0));
				Bukkit.getOnlinePlayers().add(player);
			}
			// A name already online gets another PlayerJoinEvent on the same Player without
			// leaving first, which a real server never sends.
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
			break;
		case "perm":
			player.permissions.add(words[2]);
			break;
		case "tp":
			player.teleport(new Location(world(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
			break;
		case "as":
			Bukkit.dispatchCommand(player, line.trim().split(" +", 3)[2]);
			break;
		case "click":
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			break;
		case "pickup":
			// Every item in the player's world is offered, however far away, unlike a real server,
			// which picks up only items near the player.
			for (Item item : new ArrayList<>(player.getWorld().items)) {
				if (item.getPickupDelay() > 0 || item.isDead()) {
					continue;
				}
				PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, item);
				Bukkit.getPluginManager().callEvent(event);
				if (!event.isCancelled() && !item.isDead()) {
					item.remove();
					player.getInventory().addItem(item.getItemStack());
				}
			}
			break;
		case "inv":
			for (ItemStack item : player.getInventory().contents) {
				System.out.println("[" + player.getName() + "'s inventory] " + item);
			}
			break;
		case "tick":
			for (int i = 0; i < Integer.parseInt(words[1]); i++) {
				Bukkit.getScheduler().tick();
				for (World world : Bukkit.getWorlds()) {
					for (Item item : world.items) {
						item.setPickupDelay(Math.max(0, item.getPickupDelay() - 1));
					}
				}
			}
			break;
		default:
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.trim());
		}
	}

	private static World world(String name) {
		for (World world : Bukkit.getWorlds()) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		throw new IllegalArgumentException("No world " + name);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start(new File(args.length > 0 ? args[0] : "server"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.trim().isEmpty()) {
					run(line);
				}
			} catch (RuntimeException e) {
				System.out.println("Could not run \"" + line + "\": " + e);
			}
		}
		Bukkit.getPluginManager().disablePlugin(plugin);
	}
}
