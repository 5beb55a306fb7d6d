// Stand-in of the Bukkit API, written for this plug-in: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
