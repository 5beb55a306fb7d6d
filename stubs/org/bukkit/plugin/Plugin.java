// Stand-in of the Bukkit API, written for this plug-in: what a loaded plug-in offers to its other classes.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	File getDataFolder();

	FileConfiguration getConfig();

	Server getServer();
}
