/*
 * Drives the plug-in end to end through the stub server: each test feeds a script of lines (join,
 * op, hit, shoot or "name /command") to Server.run in a temporary folder and compares what the
 * senders print with the expected chat lines. JUnit gives each test method its own folder, so
 * config.yml and Players.yml under plugins/PVPSwitcher carry over between run calls inside one
 * test, and later runs see what earlier ones saved. config() must come before the run it should
 * affect.
 */
package com.gmail.GyllieGyllie.PVPSwitcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PVPSwitcherTest {
	@TempDir
	File folder;

	/**
	 * Each call builds a new Server, which also becomes the one Bukkit.getServer() returns, and a
	 * new plug-in instance, so only what was saved to disk survives from a previous call.
	 */
	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(folder, new PrintStream(out, true, "UTF-8")).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		// The regex drops the section sign and the code character after it that ChatColor prints,
		// so "§aON" becomes "ON"; the plug-in prefix is removed too, so expectations hold plain
		// text.
		return out.toString("UTF-8").replaceAll("\u00a7.", "").replace("[PVP Switcher] ", "");
	}

	static String lines(String... lines) {
		// Adds the final newline because println ends every printed line with one.
		return String.join("\n", lines) + "\n";
	}

	File file(String name) {
		return new File(folder, "plugins/PVPSwitcher/" + name);
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(file(name).toPath()), "UTF-8");
	}

	void config(String text) throws Exception {
		// file("") is the plug-in folder itself, created so the write below has a parent.
		file("").mkdirs();
		Files.write(file("config.yml").toPath(), text.getBytes("UTF-8"));
	}

	FileConfiguration players() {
		// Read again from disk on every call, so it shows only what the plug-in has saved.
		return YamlConfiguration.loadConfiguration(file("Players.yml"));
	}

	@Test
	void enableWritesDefaultsOnANewFolder() throws Exception {
		// An empty script only enables and disables the plug-in, which writes both default
		// settings in this order.
		run();
		assertEquals("Settings:\n  Enabled: 'true'\n  MainSetting: 'ON'\n", read("config.yml"));
		assertTrue(file("Players.yml").isFile());
	}

	@Test
	void joinStoresNewPlayersFromMainSettingAndAppliesPendingRequests() throws Exception {
		config("Settings:\n  MainSetting: 'OFF'\n");
		assertEquals(lines("[alice] PVP succesfully turned ON.", "[alice] Please login again to change your PVP status!",
				"[alice] Succesfully changed your to: ON"),
				run("join alice", "alice /pvpswitch on", "join bob", "join alice"));
		// The existing MainSetting keeps its place and the missing Enabled default is appended
		// after it.
		assertEquals("Settings:\n  MainSetting: 'OFF'\n  Enabled: 'true'\n", read("config.yml"));
		assertEquals("ON", players().getString("Players.alice.PVP"));
		assertEquals("N.A.", players().getString("Players.alice.SetPVP"));
		assertEquals("OFF", players().getString("Players.bob.PVP"));
		assertEquals("N.A.", players().getString("Players.bob.SetPVP"));
	}

	@Test
	void onAndOffAreStoredOnceAndRefusedWhenPendingOrHeld() throws Exception {
		// Trace: the default MainSetting ON makes "on" redundant, "off" becomes a pending request,
		// a second "off" is refused, the rejoin applies OFF, then "on" is pending again and
		// refused once more, which leaves SetPVP at ON.
		assertEquals(lines("[alice] PVP is already turned ON!",
				"[alice] PVP succesfully turned OFF", "[alice] Please login again to change your PVP status!",
				"[alice] You already set PVP OFF, Please login again.",
				"[alice] Succesfully changed your to: OFF",
				"[alice] PVP is already turned OFF!",
				"[alice] PVP succesfully turned ON.", "[alice] Please login again to change your PVP status!",
				"[alice] You already set PVP ON, Please login again."),
				run("join alice", "alice /pvpswitch on", "alice /pvpswitch off", "alice /pvpswitch off", "join alice",
						"alice /pvpswitch off", "alice /pvpswitch on", "alice /pvpswitch on"));
		assertEquals("ON", players().getString("Players.alice.SetPVP"));
	}

	@Test
	void handledCommandsGetNoUsageLineAndTheConsoleNoAnswer() throws Exception {
		String help = lines("[alice] PVP Switch Help:", "[alice] /pvpswitch on: Turns PVP ON", "[alice] /pvpswitch off: Turns PVP OFF");
		// The bare command gives the hint, "fly" gives Unknown Command plus help, the console gets
		// no answer and no usage line, and the upper-case HELP from the op alice still shows the
		// two admin lines.
		assertEquals(lines("[alice] For help about PVP Switcher use /pvpswitch help") + help + "[alice] Unknown Command\n" + help
				+ lines("[alice] /pvpswitch addworld: Enables pvp switcher for that world",
						"[alice] /pvpswitch removeworld: Disables pvp switcher for that world"),
				run("join alice", "alice /pvpswitch", "alice /pvpswitch help", "alice /pvpswitch fly", "console /pvpswitch off",
						"op alice", "alice /pvpswitch HELP"));
		// 'True' with a capital letter is expected to leave the plug-in disabled.
		config("Settings:\n  Enabled: 'True'\n");
		assertEquals(lines("[alice] The plugin isn't enabled at the moment!"), run("join alice", "alice /pvpswitch on"));
	}

	@Test
	void adminsAddAndRemoveTheirWorld() throws Exception {
		assertEquals(lines("[bob] You don't have the permission to do that!", "[alice] nether",
				"[alice] Succesfully added world: nether", "[alice] nether", "[alice] nether",
				"[alice] This world is already in the list!"),
				run("join bob", "bob /pvpswitch addworld", "op alice", "join alice nether", "alice /pvpswitch addworld",
						"alice /pvpswitch addworld"));
		// Added worlds are stored as a list under Config.Worlds.
		assertEquals("[nether]", YamlConfiguration.loadConfiguration(file("config.yml")).getStringList("Config.Worlds").toString());
		assertEquals(lines("[bob] You don't have the permission to do that!", "[alice] Succesfully removed world: nether",
				"[alice] This world isn't in the list!"),
				run("join bob nether", "bob /pvpswitch removeworld", "op alice", "join alice nether", "alice /pvpswitch removeworld",
						"alice /pvpswitch removeworld"));
		// Removing the only world leaves an empty list rather than dropping the key.
		assertTrue(read("config.yml").contains("Worlds: []"));
	}

	@Test
	void hitsInAListedWorldAreCancelledWhenEitherPlayerHasPvpOff() throws Exception {
		// Setup: alice lists the default world, and bob turns PVP off and rejoins so that OFF
		// applies; carol keeps ON.
		run("join alice", "join bob", "join carol", "op alice", "alice /pvpswitch addworld", "bob /pvpswitch off", "join bob");
		String victimOff = "[alice] You can't hit this players because his PVP is turned OFF!\n[alice] sound ANVIL_LAND\nhit cancelled\n";
		String ownOff = "[bob] You can't hit other players while your PVP is turned OFF!\n[bob] sound ANVIL_LAND\nhit cancelled\n";
		// A shot counts like a hit by its shooter; once bob is in the unlisted nether, hits land
		// even though his PVP is OFF.
		assertEquals(victimOff + ownOff + victimOff + ownOff + lines("hit landed", "hit landed", "hit landed"),
				run("hit alice bob", "hit bob alice", "shoot alice bob", "shoot bob alice", "hit alice carol", "shoot carol alice",
						"join bob nether", "hit alice bob"));
	}
}
