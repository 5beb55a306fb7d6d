/*
 * Singleton wrapper around Players.yml in the plugin data folder. setup creates the file if it is
 * absent and loads it, getPlayers exposes the loaded YAML, savePlayers writes it back and
 * reloadPlayers reads it again. setup must run first, because dPlayers and Players stay null until
 * it does.
 */
package com.gmail.GyllieGyllie.PVPSwitcher;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class PlayerInfo {

	private PlayerInfo () {

	}
	// Holds the Players.yml file and lets it be loaded, saved and reloaded
	
	//singleton
	static PlayerInfo instance = new PlayerInfo ();
	Plugin plugin;
	FileConfiguration Players;
	File dPlayers;
	
	public static PlayerInfo getInstance () {
		return instance;
	}
	
	public void setup(Plugin plugin) {
		dPlayers = new File(plugin.getDataFolder(),"Players.yml");
		if (!dPlayers.exists()) {
		try {
			dPlayers.createNewFile();
		} catch(IOException e) {
		// A creation failure is only logged, and setup still goes on to load from the same path.
		Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not correctly create the Players.yml file");
		}
		}
		Players = YamlConfiguration.loadConfiguration(dPlayers);
	}
	
	public FileConfiguration getPlayers() {
		return Players;
	}
	
	public void savePlayers() {
		try {
			Players.save(dPlayers);
		} catch(IOException e) {
		Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save Players.yml!"); 
		}
	}
	
	public void reloadPlayers() {
		// This replaces the object, so a FileConfiguration taken earlier from getPlayers keeps the
		// old data. Callers fetch it again through getPlayers each time.
		Players = YamlConfiguration.loadConfiguration(dPlayers);
	}

}
