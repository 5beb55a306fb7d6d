/*
 * Enforces the per-player PVP settings stored in Players.yml. On join, a new player gets a PVP
 * value copied from Settings.MainSetting and a SetPVP of "N.A.". A returning player's pending
 * SetPVP request is moved into PVP and then cleared. Two damage handlers, one for arrows and one
 * for direct hits, cancel player-versus-player damage when either side's PVP is OFF and the
 * victim's world is in Config.Worlds, then tell the attacker why and play a sound.
 */
package com.gmail.GyllieGyllie.PVPSwitcher;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

import com.gmail.GyllieGyllie.PVPSwitcher.MainClass.Global;

public class PlayerListener implements Listener{
	
	/**
	 * Static, and set by the constructor that MainClass calls while enabling. The handlers use it
	 * to read config.yml.
	 */
	public static Plugin plugin;
	public PlayerListener(MainClass instance)
	{
		plugin = instance;
	}
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {

		Player player = event.getPlayer();

		// A missing PVP key marks a first-time player.
		if(Global.GLPlayer.getPlayers().get("Players."+player.getName()+".PVP") == null)
		{

			Global.GLPlayer.getPlayers().set("Players."+player.getName()+".PVP", plugin.getConfig().getString("Settings.MainSetting"));
			Global.GLPlayer.getPlayers().set("Players."+player.getName()+".SetPVP", "N.A.");
			Global.GLPlayer.savePlayers();
			Global.GLPlayer.reloadPlayers();

			plugin.getServer().getLogger().info("added " + player.getName()+" to the players.yml file");
		}
		else {
			// "N.A." means no change is pending, so the stored PVP is kept.
			if (Global.GLPlayer.getPlayers().get("Players."+player.getName()+".SetPVP").equals("N.A."))
			{
				//do nothing
			}
			else
			{
				// apply the PVP status that was requested before this login
				String status = Global.GLPlayer.getPlayers().getString("Players."+player.getName()+".SetPVP");
				// The pending value is applied, the request is cleared, and the data is saved and
				// reloaded. For example, PVP ON with SetPVP OFF becomes PVP OFF with SetPVP
				// "N.A.", and the message shows OFF in red.
				Global.GLPlayer.getPlayers().set("Players."+player.getName()+".PVP", status);
				Global.GLPlayer.getPlayers().set("Players."+player.getName()+".SetPVP", "N.A.");
				Global.GLPlayer.savePlayers();
				Global.GLPlayer.reloadPlayers();
				if (status.equals("OFF"))
				{
					status = ChatColor.RED + status;
				}
				else
				{
					status = ChatColor.GREEN + status;
				}
				player.sendMessage(Global.prefix + ChatColor.GOLD + "Succesfully changed your to: " + status);

			}
		
		}
		
		
	}
	
	@EventHandler
public void onArrowHit(EntityDamageByEntityEvent event)
{
Entity Damager = event.getDamager();
if (Damager instanceof Arrow)
{
Arrow arrow = (Arrow) event.getDamager();
if (arrow.getShooter() instanceof Player && event.getEntity() instanceof Player)

{
Player shooter = (Player) arrow.getShooter();
Player Hurt = (Player) event.getEntity();
String worldName = Hurt.getWorld().getName();
List<String> list = plugin.getConfig().getStringList("Config.Worlds");
// && binds tighter than ||, so this reads (victim OFF and world listed) or (shooter OFF and world
// listed), always using the victim's world. A shooter who is ON hitting an OFF victim in a listed
// world is cancelled, while the same hit in an unlisted world goes through.
if (Global.GLPlayer.getPlayers().getString("Players."+ Hurt.getName()+".PVP").equals("OFF") && list.contains(worldName) || Global.GLPlayer.getPlayers().getString("Players."+ shooter.getName()+".PVP").equals("OFF") && list.contains(worldName))

{
event.setCancelled(true);
// The message depends on the shooter's own status, so when both are OFF the shooter is told about
// their own setting.
if (Global.GLPlayer.getPlayers().getString("Players."+ shooter.getName()+".PVP").equals("OFF"))
{
shooter.sendMessage(Global.prefix + ChatColor.RED + "You can't hit other players while your PVP is turned OFF!");
}
else
{
shooter.sendMessage(Global.prefix + ChatColor.RED + "You can't hit this players because his PVP is turned OFF!");

}

shooter.playSound(shooter.getLocation(), Sound.ANVIL_LAND, 1 , 1);

}
		}

		}
	}
	
	
	@EventHandler
	public void playerHitPlayerEvent(EntityDamageByEntityEvent event) {
		Entity damager = event.getDamager();
		Entity entity = event.getEntity();

		if (damager instanceof Player && entity instanceof Player) {
			Player hitter = (Player) damager;
    		Player Hurt = (Player) entity;
    		String worldName = Hurt.getWorld().getName();
    		List<String> list = plugin.getConfig().getStringList("Config.Worlds");
    		// This is the same rule as for arrows, applied to a player hitting another player
    		// directly.
    		if (Global.GLPlayer.getPlayers().getString("Players."+ Hurt.getName()+".PVP").equals("OFF") && list.contains(worldName) || Global.GLPlayer.getPlayers().getString("Players."+ hitter.getName()+".PVP").equals("OFF") && list.contains(worldName))
    		{
    			event.setCancelled(true);
    			if (Global.GLPlayer.getPlayers().getString("Players."+ hitter.getName()+".PVP").equals("OFF"))
    			{
    				hitter.sendMessage(Global.prefix + ChatColor.RED + "You can't hit other players while your PVP is turned OFF!");
    			}
    			else
    			{
    				hitter.sendMessage(Global.prefix + ChatColor.RED + "You can't hit this players because his PVP is turned OFF!");

    			}
    			
                hitter.playSound(hitter.getLocation(), Sound.ANVIL_LAND, 1 , 1);

    		}
              
		}

}

}
