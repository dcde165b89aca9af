// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	
	public void onEnable(){}
	public void onDisable(){}
	public Server getServer(){ return Bukkit.getServer(); }
	/**
	 * A plain Logger here, whereas Bukkit gives each plugin a PluginLogger that prefixes its name.
	 */
	public Logger getLogger(){ return Logger.getLogger(getClass().getName()); }
	public PluginCommand getCommand(String name){ return getServer().getPluginCommand(name); }
}
