// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Skeleton;

public class World {
	
	public final List<Entity> entities = new ArrayList<>();
	
	/**
	 * Unlike Bukkit, the spawned entity isn't added to entities.
	 */
	public Entity spawnEntity(Location loc, EntityType type){
		switch (type) {
		case ZOMBIE: case CREEPER:
			return new Entity(type, loc);
		case SKELETON:
			return new Skeleton(loc);
		default:
			return new Ageable(type, loc);
		}
	}
}
