package pet;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Lazily created singleton that walks pets after their players, by teleport in steps.
 */
public class CraftCreature {
	
	private static CraftCreature instance = null;
	
	public static CraftCreature getInstance(){
		if(instance == null) instance = new CraftCreature();
		return instance;
	}
	
	/**
	 * Every half second a pet more than 3 blocks away steps up to speed blocks towards the player.
	 */
	public void followPlayer(Player p, Entity pe, float speed){
		Pet.getInstance().task.put(p.getUniqueId(), Bukkit.getScheduler().runTaskTimer(Main.instance, () -> {
			Location to = p.getLocation(), from = pe.getLocation();
			double d = from.distance(to);
			if(d > 3){
				double s = Math.min(speed, d - 3) / d;
				pe.teleport(from.add((to.getX() - from.getX()) * s, (to.getY() - from.getY()) * s, (to.getZ() - from.getZ()) * s));
			}
		}, 0, 10));
	}
}
