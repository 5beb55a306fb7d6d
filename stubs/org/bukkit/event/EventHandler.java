// Stand-in of the Bukkit API, written for this plug-in: marks the methods of a Listener that take events.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
