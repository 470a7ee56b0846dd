// Stand-in for the Bukkit server API, written from this plugin's calls: name, version and main class from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {

	private final YamlConfiguration yaml;

	public PluginDescriptionFile(InputStream stream) {
		// Missing fields give null; Bukkit throws.
		yaml = YamlConfiguration.loadConfiguration(stream);
	}

	public String getName() {
		return yaml.getString("name");
	}

	public String getVersion() {
		return yaml.getString("version");
	}

	public String getMain() {
		return yaml.getString("main");
	}
}
