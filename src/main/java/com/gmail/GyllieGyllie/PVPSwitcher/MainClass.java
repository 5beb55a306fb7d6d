/*
 * Bukkit plugin entry point that sets up config.yml, the shared Players.yml store and the event
 * listener, and handles the /pvpswitch command. On enable, config.yml gets its Settings.Enabled
 * and Settings.MainSetting defaults, PlayerListener is registered, and the PlayerInfo singleton is
 * set up so commands and events can read player data. The on/off subcommands only record a pending
 * SetPVP request in Players.yml, and PlayerListener applies it at the player's next join. The
 * addworld/removeworld subcommands edit the Config.Worlds list, which the listener reads to decide
 * in which worlds PVP OFF is enforced.
 */
package com.gmail.GyllieGyllie.PVPSwitcher;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin{
	


		
	/**
	 * Static holder shared with PlayerListener: prefix starts every chat message, and GLPlayer is
	 * the one PlayerInfo instance holding Players.yml.
	 */
	public static class Global {
		static String prefix = ChatColor.GOLD + "[" + ChatColor.RED + "PVP" + ChatColor.GREEN + " Switcher" + ChatColor.GOLD + "] ";
		static PlayerInfo GLPlayer = PlayerInfo.getInstance();
	}

	
	
	public void onEnable()
	{
		File file = new File(this.getDataFolder() + File.separator + "config.yml");
		if(!file.exists())
		{
			// Defaults are stored as strings. onCommand compares Settings.Enabled with the text
			// "true", and the join handler copies MainSetting into a new player's PVP entry.
			getConfig().addDefault( "Settings.Enabled","true");
			getConfig().addDefault( "Settings.MainSetting","ON");
			// copyDefaults(true) makes the defaults real values, so the following saveConfig
			// writes them into the new file.
			this.getConfig().options().copyDefaults(true);
			saveConfig();
		}
		else
		{
			// For an existing file, only missing keys are added. The save and reload keep the
			// in-memory config in step with the file.
			CheckConfig();
			saveConfig();
			reloadConfig();
			
		}
	//loading playerlistener
    Bukkit.getPluginManager().registerEvents(new PlayerListener(this), this);
	
	//loading playerinfo
	Global.GLPlayer.setup(this);


    //logging
    getLogger().info("plugin correctly enabled");
	}
	
	
	
	public void onDisable()
	{
	}	
		
		
	/**
	 * Each key is checked on its own, and only a missing one is set to its default and saved. For
	 * example, a file with Settings.Enabled "false" and no MainSetting keeps "false" and gains
	 * MainSetting "ON".
	 */
	public void CheckConfig()
	{
		if(getConfig().getString("Settings.Enabled") == null)
		{
			getConfig().set("Settings.Enabled",  "true");
			saveConfig();
			reloadConfig();
		}
		if(getConfig().getString("Settings.MainSetting") == null)
		{
			getConfig().set("Settings.MainSetting",  "ON");
			saveConfig();
			reloadConfig();
		}
	}
	
	/**
	 * Only player senders are handled, and other senders get no reply. Every path returns true, so
	 * Bukkit shows no usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args)
	{
		

		if(sender instanceof Player)
		{
		
		Player player = (Player)sender;


		if(cmd.getName().equalsIgnoreCase("pvpswitch"))
		{
			// The whole command is off unless Settings.Enabled is exactly the string "true", in
			// lower case.
			if (getConfig().getString("Settings.Enabled").equals("true"))
			{
				// Each branch lowercases args[0] before comparing, so subcommands match in any
				// case. A word matching none of them gets "Unknown Command".
				if(args.length == 0)
				{
					player.sendMessage(Global.prefix+ ChatColor.BLUE + "For help about PVP Switcher use /pvpswitch help");
				}
				
				else if(args[0].toLowerCase().equals("help"))
				{
					player.sendMessage(Global.prefix+ ChatColor.BLUE + "PVP Switch Help:");
					player.sendMessage(ChatColor.YELLOW + "/pvpswitch on" + ChatColor.GREEN + ": Turns PVP ON");
					player.sendMessage(ChatColor.YELLOW + "/pvpswitch off" + ChatColor.GREEN + ": Turns PVP OFF");
					// The admin lines of the help text are shown only to holders of
					// pvpswitch.admin.
					if(player.hasPermission("pvpswitch.admin")){
						player.sendMessage(ChatColor.YELLOW + "/pvpswitch addworld" + ChatColor.GREEN + ": Enables pvp switcher for that world");
						player.sendMessage(ChatColor.YELLOW + "/pvpswitch removeworld" + ChatColor.GREEN + ": Disables pvp switcher for that world");
					}
				}
				
				else if(args[0].toLowerCase().equals("on"))

				{

					
					if(player.hasPermission("pvpswitch.use"))

					{
						// The request is refused if PVP is already ON or an ON request is already
						// pending. SetPVP is checked first for the message, so with PVP OFF and
						// SetPVP ON the player is told to log in again.
						if(Global.GLPlayer.getPlayers().getString("Players." + player.getName()+ ".PVP").equals("ON") || Global.GLPlayer.getPlayers().getString("Players." + player.getName()+ ".SetPVP").equals("ON"))
						{
							if(Global.GLPlayer.getPlayers().getString("Players." + player.getName()+ ".SetPVP").equals("ON"))
							{
								player.sendMessage(Global.prefix+ ChatColor.RED + "You already set PVP ON, Please login again.");
								
							}
							else
							{
								player.sendMessage(Global.prefix+ ChatColor.RED + "PVP is already turned ON!");
							}

						}
						
						else 
						{

							// Only the pending SetPVP is written; the live PVP value changes at
							// the next join in PlayerListener.onJoin. Saving then reloading keeps
							// the file and memory equal.
							Global.GLPlayer.getPlayers().set("Players." + player.getName()+ ".SetPVP", "ON");
							Global.GLPlayer.savePlayers();
							Global.GLPlayer.reloadPlayers();

							player.sendMessage(Global.prefix+ ChatColor.GOLD + "PVP succesfully turned " + ChatColor.GREEN + "ON.");
							player.sendMessage(Global.prefix+ ChatColor.GREEN + "Please login again to change your PVP status!");
							
						}
						
						
					}
					
					else
					{
						player.sendMessage(Global.prefix+ ChatColor.RED + "You don't have the permission to do that!");
					}
				}
				
				else if(args[0].toLowerCase().equals("off"))
				{

					
					if(player.hasPermission("pvpswitch.use"))

					{
						// This mirrors the on branch: it is refused when PVP or the pending
						// request is already OFF.
						if(Global.GLPlayer.getPlayers().getString("Players." + player.getName()+ ".PVP").equals("OFF") || Global.GLPlayer.getPlayers().getString("Players." + player.getName()+ ".SetPVP").equals("OFF"))
						{
							if(Global.GLPlayer.getPlayers().getString("Players." + player.getName()+ ".SetPVP").equals("OFF"))
							{
								player.sendMessage(Global.prefix+ ChatColor.RED + "You already set PVP OFF, Please login again.");
								
							}
							else
							{
								player.sendMessage(Global.prefix+ ChatColor.RED + "PVP is already turned OFF!");
							}

						}
						
						else 
						{

							// As with on, the OFF request waits in SetPVP until the next login
							// applies it.
							Global.GLPlayer.getPlayers().set("Players." + player.getName()+ ".SetPVP", "OFF");
							Global.GLPlayer.savePlayers();
							Global.GLPlayer.reloadPlayers();

							player.sendMessage(Global.prefix+ ChatColor.GOLD + "PVP succesfully turned " + ChatColor.RED + "OFF");
							player.sendMessage(Global.prefix+ ChatColor.GREEN + "Please login again to change your PVP status!");
							
						}
						
						
					}
					
					else
					{
						player.sendMessage(Global.prefix+ ChatColor.RED + "You don't have the permission to do that!");
					}
				}

				else if(args[0].toLowerCase().equals("addworld"))
				{
					if (player.hasPermission("pvpswitch.admin"))
					{
						// The world comes from the player's current location, not from an
						// argument. Config.Worlds names the worlds where the damage handlers
						// enforce PVP OFF.
						List<String> list = getConfig().getStringList("Config.Worlds");
						String NameWorld = player.getWorld().getName();
						player.sendMessage(NameWorld);

						for(String s : list)
						{player.sendMessage(s);
						}
						// Duplicates are rejected, so each world name appears in the list at most
						// once.
						if(list.contains(NameWorld))
							{
								player.sendMessage(Global.prefix+ ChatColor.RED + "This world is already in the list!");
							}
							else
							{
								list.add(NameWorld);
								// The whole edited list is written back under Config.Worlds, then
								// saved and reloaded.
								getConfig().set("Config.Worlds",list);
								saveConfig();
								reloadConfig();
								player.sendMessage(Global.prefix+ ChatColor.GREEN + "Succesfully added world: " + ChatColor.GOLD + NameWorld);
							}
					}
					else
					{
						player.sendMessage(Global.prefix+ ChatColor.RED + "You don't have the permission to do that!");
					}
				}
				else if(args[0].toLowerCase().equals("removeworld"))
				{
					if (player.hasPermission("pvpswitch.admin"))
					{
						List<String> list = getConfig().getStringList("Config.Worlds");
						String NameWorld = player.getWorld().getName();
						// Removal also uses the player's current world, so an admin must stand in
						// the world to remove it.
						if(list.contains(NameWorld))
						{
							list.remove(NameWorld);
							getConfig().set("Config.Worlds",list);
							saveConfig();
							reloadConfig();
							player.sendMessage(Global.prefix+ ChatColor.GREEN + "Succesfully removed world: " + ChatColor.GOLD + NameWorld);
						}
						else
						{
							player.sendMessage(Global.prefix+ ChatColor.RED + "This world isn't in the list!");
						}
					}
					else
					{
						player.sendMessage(Global.prefix+ ChatColor.RED + "You don't have the permission to do that!");
					}
				}

				

				else {
					player.sendMessage(Global.prefix+ ChatColor.RED +"Unknown Command");
				}
			
		}
			else {
				player.sendMessage(Global.prefix+ ChatColor.BLUE + "The plugin isn't enabled at the moment!");
			}
			
		} 
		
		}
	
		return true;
		
	}
	

	
}
