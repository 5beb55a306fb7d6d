// Stand-in of the Bukkit API, written for this plug-in: a world known by its name.
package org.bukkit;

public class World {
	final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
