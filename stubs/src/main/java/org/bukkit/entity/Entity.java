// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Entity {
	
	private final UUID uuid = UUID.randomUUID();
	private final EntityType type;
	private Location loc;
	private int fireTicks;
	private Entity passenger;
	private String customName;
	private boolean customNameVisible;
	
	public Entity(EntityType type, Location loc){
		this.type = type;
		teleport(loc);
		loc.getWorld().entities.add(this);
	}
	
	public UUID getUniqueId(){ return uuid; }
	public EntityType getType(){ return type; }
	public String getName(){ return type.name(); }
	public Location getLocation(){ return loc.clone(); }
	/**
	 * Returns void here, whereas Bukkit's teleport returns whether it succeeded.
	 */
	public void teleport(Location to){ loc = to.clone(); }
	public void teleport(Entity to){ teleport(to.loc); }
	public void remove(){ loc.getWorld().entities.remove(this); }
	public int getFireTicks(){ return fireTicks; }
	public void setFireTicks(int ticks){ fireTicks = ticks; }
	public Entity getPassenger(){ return passenger; }
	/**
	 * Only stores the reference, whereas in Bukkit the passenger also rides along and moves with
	 * its vehicle.
	 */
	public void setPassenger(Entity e){ passenger = e; }
	public String getCustomName(){ return customName; }
	public void setCustomName(String name){ customName = name; }
	public boolean isCustomNameVisible(){ return customNameVisible; }
	public void setCustomNameVisible(boolean visible){ customNameVisible = visible; }
	
	public String toString(){
		return getName() + (customNameVisible ? " '" + customName + "'" : "") + " at " + loc
				+ (passenger == null ? "" : " passenger " + passenger.getName()) + (fireTicks > 0 ? " burning" : "");
	}
}
