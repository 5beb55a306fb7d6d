// Stand-in of the Bukkit API, written for this plug-in: a place where a sound is played.
package org.bukkit;

public class Location {
}
