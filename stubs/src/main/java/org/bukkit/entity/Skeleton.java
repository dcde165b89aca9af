// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Skeleton extends Entity {
	
	public Skeleton(Location loc){ super(EntityType.SKELETON, loc); }
}
