// Stand-in of the Bukkit API, written for this plug-in: who types a command; each message is printed as [NAME] message.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	final String name;
	final PrintStream out;

	public CommandSender(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
