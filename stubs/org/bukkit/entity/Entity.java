// Stand-in of the Bukkit API, written for this plug-in: what can hit or be hit.
package org.bukkit.entity;

public interface Entity {
}
