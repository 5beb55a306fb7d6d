// Stand-in of the Bukkit API, written for this plug-in: an arrow and who shot it.
package org.bukkit.entity;

public class Arrow implements Entity {
	final Entity shooter;

	public Arrow(Entity shooter) {
		this.shooter = shooter;
	}

	public Entity getShooter() {
		return shooter;
	}
}
