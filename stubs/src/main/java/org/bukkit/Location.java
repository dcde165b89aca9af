// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
	
	private final World world;
	private double x, y, z;
	
	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public World getWorld(){ return world; }
	public double getX(){ return x; }
	public double getY(){ return y; }
	public double getZ(){ return z; }
	public Location clone(){ return new Location(world, x, y, z); }
	
	public Location add(double x, double y, double z){
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
	
	/**
	 * Ignores the worlds, whereas Bukkit's distance throws for locations in different worlds.
	 */
	public double distance(Location o){
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
	
	public String toString(){
		return String.format("%.1f %.1f %.1f", x, y, z);
	}
}
