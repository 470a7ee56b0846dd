/*
 * Keeps messages.yml from the plugin data folder loaded as YAML, with the jar's bundled
 * messages.yml as defaults. The file loads lazily on the first getDataConfig and is re-read by
 * reloadDataConfig. The constructor writes it from those defaults when it does not yet exist.
 */
package com.nordebex.configs;

import com.nordebex.main.AdvancedPartyBomb;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class MessagesConfig implements Listener{
	
	public FileConfiguration dataConfig = null;
	private File customConfigFile = null;
	private AdvancedPartyBomb plugin;
	
	
	public MessagesConfig(AdvancedPartyBomb pl) {
		plugin = pl;
		File file = new File(pl.getDataFolder(), "/messages.yml");
		if(!file.exists()) {
			// On first run the load finds no file, and copyDefaults makes the bundled values part
			// of what the save writes.
			getDataConfig().options().copyDefaults(true);
			saveDataConfig();
		}
	}
	
	public void reloadDataConfig() {
		if(customConfigFile == null) {
			customConfigFile = new File(plugin.getDataFolder(),"messages.yml");
		}
		// Replaces the held configuration, so objects taken from an earlier getDataConfig keep the
		// old values.
		dataConfig = YamlConfiguration.loadConfiguration(customConfigFile);
		InputStream defConfigStream = plugin.getResource("messages.yml");
		if(defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			// Keys missing from the file fall back to the bundled values when read.
			dataConfig.setDefaults(defConfig);
		}
	}

	public FileConfiguration getDataConfig() {
		if(dataConfig == null) {
			reloadDataConfig();
		}
		return dataConfig;
	}
	
	public void saveDataConfig() {
		// Does nothing until a load has set both fields.
		if(dataConfig == null || customConfigFile == null) {
			return;
		}
		try {
			getDataConfig().save(customConfigFile);
		}catch(IOException ex) {
			plugin.getLogger().log(Level.SEVERE,"Could not save config to " + customConfigFile,ex);
		}
	}
}
