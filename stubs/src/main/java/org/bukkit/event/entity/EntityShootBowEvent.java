// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityShootBowEvent extends EntityEvent {
	
	public EntityShootBowEvent(Entity entity){ super(entity); }
}
