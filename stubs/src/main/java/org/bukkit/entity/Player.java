// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	
	private final String name;
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<>();
	
	public Player(String name, Location loc, String... permissions){
		super(EntityType.PLAYER, loc);
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}
	
	public String getName(){ return name; }
	/**
	 * Only the names given at join count, whereas Bukkit also weighs operator status and
	 * permission defaults.
	 */
	public boolean hasPermission(String permission){ return permissions.contains(permission); }
	
	public void sendMessage(String message){
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
