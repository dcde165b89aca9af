/*
 * Holds the plugin's pet state in a lazily created singleton. The pets map links a player's UUID
 * to the entity spawned for that player, and the task map holds a BukkitTask under the same UUID,
 * which removePet cancels. spawnPet adds a pets entry and removePet clears both. The remaining
 * helpers read or change the age, age lock and visible name of a pet entity.
 */
package pet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class Pet {
	
	private static Pet instance = null;
	
	public HashMap<UUID, Entity> pets = new HashMap<UUID, Entity>();
	public HashMap<UUID, BukkitTask> task = new HashMap<UUID, BukkitTask>();
	
	public static Pet getInstance(){
		if(instance == null) instance = new Pet();
		return instance;
	}
	
	public Entity getPet(UUID uuid){
		return pets.get(uuid);
	}
	
	public void spawnPet(UUID uuid, String type){
		Player p = Bukkit.getPlayer(uuid);
		// The pet spawns at the player's position. Its type comes from getPetFromName, and callers
		// pass a name already checked against aviableTypes.
		Entity pe = p.getLocation().getWorld().spawnEntity(p.getLocation(), getInstance().getPetFromName(type));
		CraftCreature.getInstance().followPlayer(p, pe, 2.5f);
		getInstance().pets.put(p.getUniqueId(), pe);
	}
	
	public void removePet(UUID uuid){
		if(pets.containsKey(uuid)){
			Entity et = pets.get(uuid);
			et.remove();
			pets.remove(uuid);
			// The task entry is removed and cancelled in one step.
			task.remove(uuid).cancel();
		}
	}
	
	public List<Entity> getPets(){
		// Returns a new list each call, so changes to it do not reach the pets map.
		List<Entity> list = new ArrayList<>();
		for(UUID uuid: pets.keySet()){
			list.add(pets.get(uuid));
		}
		return list;
	}
	
	public void setAdult(Entity entity){
		if(entity instanceof Ageable){
			((Ageable) entity).setAdult();
		}
	}
	
	public void setBaby(Entity entity){
		if(entity instanceof Ageable){
			((Ageable) entity).setBaby();
		}
	}
	
	public void setAgeLock(Entity entity, boolean lock){
		if(entity instanceof Ageable){
			((Ageable) entity).setAgeLock(lock);
		}
	}
	
	public boolean isAgeLocked(Entity entity){
		if(entity instanceof Ageable){
			return ((Ageable) entity).getAgeLock();
		}
		return false;
	}
	
	/**
	 * Built fresh on every call and sorted alphabetically, giving chicken, cow, horse, pig,
	 * rabbit, sheep, villager, zombie. These names must stay in step with the cases in
	 * getPetFromName.
	 */
	public List<String> aviableTypes(){
		List<String> types = new ArrayList<>();
		types.add("cow");
		types.add("sheep");
		types.add("pig");
		types.add("horse");
		types.add("rabbit");
		types.add("chicken");
		types.add("zombie");
		types.add("villager");
		Collections.sort(types);
		return types;
	}
	
	public EntityType getPetFromName(String name){
		switch (name.toLowerCase()) {
		case "cow":
			return EntityType.COW;
		case "sheep":
			return EntityType.SHEEP;
		case "pig":
			return EntityType.PIG;
		case "horse":
			return EntityType.HORSE;
		case "rabbit":
			return EntityType.RABBIT;
		case "chicken":
			return EntityType.CHICKEN;
		case "zombie":
			return EntityType.ZOMBIE;
		case "villager":
			return EntityType.VILLAGER;
		default:
			break;
		}
		// Any name without a matching case yields null.
		return null;
	}
	
	public void setDisplayName(Entity entity, String display){
		// Setting the name visible keeps it shown above the entity at all times, not only when a
		// player looks at it.
		entity.setCustomName(display);
		entity.setCustomNameVisible(true);
	}
}
