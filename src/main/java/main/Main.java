/*
 * Plugin entry point: on enable it stores itself in the static instance that Pets reads the
 * message prefix from, binds the pet command to Pets, and registers PetDamage's listeners.
 */
package main;

import eventhandler.PetDamage;

import executor.Pets;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	private PluginManager pm;
	private Logger logger;
	public static Main instance;
	public String prefix = "§7[§cPet§7] ";

	public void onEnable() {
		this.pm = getServer().getPluginManager();						
		this.logger = this.getLogger();
		// Set before the command is bound, so Main.instance is already in place when Pets first
		// reads the prefix.
		instance = this;
		
		this.registerCommands();
		this.registerEvents();
	}

	public void onDisable() {}
	
    private void registerEvents()
    {
        this.pm.registerEvents(new PetDamage(), this);
    }
	
	private void registerCommands()
	{
		// getCommand looks up the command declared in the plugin's description, so "pet" must be
		// declared there.
		getCommand("pet").setExecutor(new Pets());
	}
}
