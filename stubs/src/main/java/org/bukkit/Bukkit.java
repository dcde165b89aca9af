// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	
	/**
	 * Each new Server overwrites this, whereas Bukkit's setServer refuses a second server.
	 */
	static Server server;
	
	public static Server getServer(){ return server; }
	public static Player getPlayer(UUID uuid){ return server.getPlayer(uuid); }
	public static BukkitScheduler getScheduler(){ return server.getScheduler(); }
}
