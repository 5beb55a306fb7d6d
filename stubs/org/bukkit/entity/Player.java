// Stand-in of the Bukkit API, written for this plug-in: a player with a world and permissions; each sound is printed as [NAME] sound SOUND.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender implements Entity {
	public World world = new World("world");
	public boolean op;
	final Set<String> permissions;

	public Player(String name, PrintStream out, Set<String> permissions) {
		super(name, out);
		this.permissions = permissions;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}
}
