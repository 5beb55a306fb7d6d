// Stand-in of the Bukkit API, written for this plug-in: reads a YAML file through snakeyaml; a missing or empty file gives an empty configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile())
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				Object data = new Yaml().load(reader);
				if (data instanceof Map)
					config.root = (Map<String, Object>) data;
			} catch (IOException e) {
				Bukkit.getServer().getLogger().log(Level.SEVERE, "Cannot load " + file, e);
			}
		return config;
	}
}
