// Stand-in of the Bukkit API, written for this plug-in: a command from plugin.yml.
package org.bukkit.command;

public class Command {
	final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
