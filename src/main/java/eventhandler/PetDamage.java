/*
 * Keeps entities registered as pets out of combat. Each handler checks whether the event's entity
 * appears in the pet list from Pet and cancels the event if it does. Pets therefore take no
 * damage, creeper pets neither prime nor explode, skeleton pets do not shoot, and pets cannot hurt
 * players.
 */
package eventhandler;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;

import pet.Pet;

public class PetDamage implements Listener {
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDmg(EntityDamageEvent e){
		Entity ent = e.getEntity();
		// getPets builds a fresh list on every event, so this membership test is a linear scan
		// over all current pets.
		if(Pet.getInstance().getPets().contains(ent)){
			e.setCancelled(true);
			// Fire ticks are zeroed as well, so a burning pet stops burning instead of only having
			// each burn tick cancelled.
			if(ent.getFireTicks() > 0){
				ent.setFireTicks(0);
			}
		}
	}
	
	@EventHandler
	public void onCreeperExplode(EntityExplodeEvent e){
		if(e.getEntityType().equals(EntityType.CREEPER)){
			Entity ent = e.getEntity();
			if(Pet.getInstance().getPets().contains(ent)){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onCreeperPrime(ExplosionPrimeEvent e){
		if(e.getEntityType().equals(EntityType.CREEPER)){
			Entity ent = e.getEntity();
			if(Pet.getInstance().getPets().contains(ent)){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onDmgEnt(EntityDamageByEntityEvent e){
		// Only damage dealt to players is filtered; a pet hitting another mob is left alone.
		if(!(e.getEntity() instanceof Player)) return;
		Entity dmger = e.getDamager();
		if(Pet.getInstance().getPets().contains(dmger)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void SkeletonShot(EntityShootBowEvent e){
		if(e.getEntity() instanceof Skeleton){
			if (Pet.getInstance().getPets().contains(e.getEntity()))
			{
				e.setCancelled(true);
			}
		}
	}

}
