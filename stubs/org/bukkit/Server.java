// Stand-in of a Bukkit server, written for this plug-in: loads the plug-in that plugin.yml names and plays the lines it reads (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface the server software implements, this class drives
 * the plug-in itself: it reads plugin.yml, enables the plug-in, plays each input line, and
 * disables it at end of input or on "stop".
 */
public class Server {
	final File folder;
	final PrintStream out;
	final Logger logger = Logger.getLogger("Server");
	final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new HashMap<>();
	final Set<String> defaults = new HashSet<>();

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("."), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@SuppressWarnings("unchecked")
	public void run(BufferedReader in) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		((Map<String, Map<String, Object>>) description.get("permissions")).forEach((name, permission) -> {
			// Only a default of exactly true gives a permission to every player here.
			if (Boolean.TRUE.equals(permission.get("default")))
				defaults.add(name);
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		CommandSender console = new CommandSender("console", out);
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			try {
				switch (words[0]) {
				case "join":
					player(words[1]).world = new World(words.length > 2 ? words[2] : "world");
					pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
					break;
				case "op":
					player(words[1]).op = true;
					break;
				case "hit":
				case "shoot":
					Player damager = player(words[1]);
					EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(words[0].equals("hit") ? damager : new Arrow(damager), player(words[2]));
					pluginManager.callEvent(event);
					out.println(event.isCancelled() ? "hit cancelled" : "hit landed");
					break;
				default:
					if (words.length < 2 || !words[1].startsWith("/")) {
						if (!words[0].isEmpty())
							out.println("Unknown line: " + line);
						break;
					}
					CommandSender sender = words[0].equals("console") ? console : player(words[0]);
					String name = words[1].substring(1).toLowerCase();
					if (!commands.containsKey(name))
						sender.sendMessage("Unknown command. Type \"/help\" for help.");
					else if (!plugin.onCommand(sender, new Command(name), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length)))
						sender.sendMessage((String) commands.get(name).get("usage"));
				}
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Could not handle: " + line, e);
			}
		}
		plugin.onDisable();
	}

	Player player(String name) {
		return players.computeIfAbsent(name, key -> new Player(key, out, defaults));
	}
}
