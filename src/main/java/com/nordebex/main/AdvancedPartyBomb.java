package com.nordebex.main;

import com.nordebex.commands.AdvancedPartyBombCommand;
import com.nordebex.commands.system.CommandManager;
import com.nordebex.configs.MessagesConfig;
import com.nordebex.configs.SettingsConfig;
import com.nordebex.events.PartyBomb;
import com.nordebex.listeners.PlayerListener;
import com.nordebex.utilities.PartyItems;
import com.nordebex.utilities.Settings;
import com.nordebex.utilities.Updater;
import com.nordebex.utilities.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedPartyBomb extends JavaPlugin {

	// Instance of plugin
	private static AdvancedPartyBomb plugin;
	
	// Settings Config & Messages Config
	public MessagesConfig messagesConfig;
	public SettingsConfig settingsConfig;

	// Variables
	public int partys = 0;
	/**
	 * Keyed by the thrown bomb, so each running party keeps its own entry until it ends.
	 */
	public HashMap<Item, PartyBomb> partyBombs = new HashMap<Item, PartyBomb>();
	public ArrayList<PartyItems> partyItems = new ArrayList<PartyItems>();
	public boolean debug = false;

	public static AdvancedPartyBomb getPlugin() {
		return plugin;
	}
	
	public String latestVersion;

	public void createDIR(File file) {

		if (!file.exists()) {
			file.mkdir();
		}

	}

	public void createFILE(File file, String resourceName) {
		if (!file.exists()) {
			saveResource(resourceName, true);
		}
	}

	
	
	
	// On Plugin enable what to do
	public void onEnable() {
		// Data Folder Directory
		File mainDIR = new File(this.getDataFolder(), "/");
		
		// Creates directory if it is missing
		this.createDIR(mainDIR);
		
		// Sets the instance get plugin!
		plugin = this;
		
		// Send message to console that in enable event 
		Utilities.sendMsgConsole("&b[--]&6&l&m-----------&6&l[ &e&lA&b&lP&c&lB &6&l]&m----------&b[--]");

		// Sets the Messages config up
		messagesConfig = new MessagesConfig(this);
		Utilities.sendMsgConsole("&b[--] &u1Messages &2Config &aENABLED!");

		// Sets the Settings config up
		settingsConfig = new SettingsConfig(this);
		Utilities.sendMsgConsole("&b[--] &u1Settings &2Config &aENABLED!");
		// Read after settingsConfig exists; the debug checks in the drop loop depend on this.
		debug = Settings.debug();

		// Create / adds the Command handler
		CommandManager cm = new CommandManager();
		cm.registerCommand(new AdvancedPartyBombCommand(), this);
		Utilities.sendMsgConsole("&b[--] &u1Advanced &u2Party &u3Bomb &u4Command &aENABLED!");
		
		// Setup List of DropItems, emptied first so a restart doesn't add every drop again
		partyItems.clear();
		for (String drops : settingsConfig.getDataConfig().getStringList("drop_items")) {
			// Each entry is split on spaces into fields tagged type;, data;, amount;, addon;,
			// random; and command;, e.g. "type;STONE data;0 amount;3 addon;x random;false
			// command;2".
			String[] drop = drops.split(" ");
			Material material = null;
				try {
					// As in the click handler, the numeric id is tried first and a resolving name
					// overrides it; an entry of an unknown type is skipped.
					if (Material.getMaterial(Integer.valueOf(drop[0].replace("type;", "").replace(" ", ""))) != null) {
						material = Material.getMaterial(Integer.valueOf(drop[0].replace("type;", "").replace(" ", "")));
					}
				} catch (Exception e) {
					if (AdvancedPartyBomb.getPlugin().debug) {
						Utilities.sendMsgConsole("[DEBUG][DropItems] Could not load a Int Material item! Error: " + e.getMessage());
					}
				}
				try {
					if (Material.getMaterial(drop[0].replace("type;", "").replace(" ", "").toUpperCase()) != null) {
						material = Material.getMaterial(drop[0].replace("type;", "").replace(" ", "").toUpperCase());
					}
				} catch (Exception e) {
					if (AdvancedPartyBomb.getPlugin().debug) {
						Utilities.sendMsgConsole(
								"[DEBUG][DropItems] Could not load a String Material item! Error: " + e.getMessage());
					}
				}
				if (material == null) {
					continue;
				}
				ItemStack item = new ItemStack(material, 1, Short.parseShort(drop[1].replace("data;", "").replace(" ", "")));

				int dropAmount = Integer.parseInt(drop[2].replace("amount;", "").replace(" ", ""));
				String addon = drop[3].replace("addon;", "").replace(" ", "");
				boolean random = Boolean.parseBoolean(drop[4].replace("random;", "").replace(" ", ""));
				int commandID = 0;
				// The command field is only read when random is false, so random entries may omit
				// it and keep commandID 0.
				if (!random) {
					commandID = Integer.parseInt(drop[5].replace("command;", "").replace(" ", ""));
				}
				if (AdvancedPartyBomb.getPlugin().debug) {
					Utilities.sendMsgConsole("[DEBUG][DropItems] Loaded | " + material.name() + " | " + addon + " | " + commandID);
				}
				// Adds our customed Item to our List of DropItems
				PartyItems pi = new PartyItems(item, dropAmount, addon, random, commandID);
				partyItems.add(pi);
		}
		// Add event listeners to manage all the events that needs to be handled
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
		Utilities.sendMsgConsole("&b[--] &dPlayer Listener &aENABLED!");
		// Check if updates are allowed
		checkUpdate();

		// Send a message a back to the console that it is done with on enable
		Utilities.sendMsgConsole("&b[--]&6&l&m-----------&6&l[ &e&lA&b&lP&c&lB &6&l]&m----------&b[--]");
	}

	// When process is being disable in a way, likely when server is shutting down or reloading
	public void onDisable() {
		Utilities.sendMsgConsole("&b[--]&6&l&m-----------&6&l[ &e&lA&b&lP&c&lB &6&l]&m----------&b[--]");
		Utilities.sendMsgConsole("&b[--] &cDisabling APB &a|");
		// This gets the setting for clearing up items
		if (Settings.partyRemoveItemsOnReload()) {
			// Only bombs still in partyBombs are cleaned up.
			for (PartyBomb partyBomb : partyBombs.values()) {
				partyBomb.getItem().remove();
				for (Item item : partyBomb.getDropedItems()) {
					item.remove();
				}
			}
			Utilities.sendMsgConsole("&b[--] &cClearing up Party Items and Party Bomb!");
		}
		
		// Check if updates are allowed
		checkUpdate();
		
		// Send a message a back to the console that it is done with on disable
		Utilities.sendMsgConsole("&b[--]&6&l&m-----------&6&l[ &e&lA&b&lP&c&lB &6&l]&m----------&b[--]");
		// Disabling the plugin from inside its own onDisable relies on Bukkit skipping plugins
		// that are already disabled.
		Bukkit.getPluginManager().disablePlugin(this);
		
	}

	public void checkUpdate() {
		// Callers need settingsConfig set; calling this before onEnable creates it would throw
		// NullPointerException.
		if (settingsConfig.getDataConfig().getBoolean("check_updates")) {
			try {
				// Creates an instance of the Updater
				Updater updateChecker = new Updater();
				// Checks against the current version
				updateChecker.checkUpdate(getDescription().getVersion());
				// Gets the latestVersion of the plugin
				latestVersion = updateChecker.getLatestVersion();

				// If latest version is not null a newer version was found
				if (latestVersion != null) {
					// Message notify console that there is a update ready to
					// download
					Utilities.sendMsgConsole("&b[--] &eThere is a update ready to be downloaded!");
					// Message that sends a message to the console letting the
					// user know what version the user is running and the latest
					// version
					Utilities.sendMsgConsole("&b[--] &eYou are using &c" + AdvancedPartyBomb.getPlugin().getDescription().getVersion()
							+ "&e, the new version is &b" + AdvancedPartyBomb.getPlugin().latestVersion);
					// Message that notifies the console where to find the new
					// version
					Utilities.sendMsgConsole("&b[--] &eDownload new version at \\//");
					// Sends link to download new version
					Utilities.sendMsgConsole("&b[--] &bhttps://downloads.example/partybomb");
					// otherwise (meaning latest version is null)
				} else {
					// Sends a message letting the console user know that he is
					// on the latest version
					Utilities.sendMsgConsole("&b[--] &eYou have the latest version of this plugin.");
				}
			} catch (Exception ex) {
				// Just outputs error
				System.out.println(String.format("[APB] Failed to check for update: %s", ex.getMessage()));
			}
		}
	}
}
