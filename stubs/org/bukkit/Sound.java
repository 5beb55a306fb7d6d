// Stand-in of the Bukkit API, written for this plug-in: the sound it plays.
package org.bukkit;

public enum Sound {
	ANVIL_LAND
}
