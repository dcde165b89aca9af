// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Ageable extends Entity {
	
	/**
	 * Only flags here, whereas Bukkit tracks a numeric age.
	 */
	private boolean baby, ageLock;
	
	public Ageable(EntityType type, Location loc){ super(type, loc); }
	
	public boolean isAdult(){ return !baby; }
	public void setAdult(){ baby = false; }
	public void setBaby(){ baby = true; }
	public boolean getAgeLock(){ return ageLock; }
	public void setAgeLock(boolean lock){ ageLock = lock; }
	
	public String toString(){
		return super.toString() + (baby ? " baby" : " adult") + (ageLock ? " agelocked" : "");
	}
}
