/*
 * Runs the pet plugin end to end on the stub server. The plugin is loaded once, each test joins a
 * fresh player and types slash commands through say, and moving the player and advancing the
 * scheduler shows the follow task at work. Entity events are fired to see which ones the plugin
 * cancels. The server, world, scheduler and Pet singleton are shared by all tests, so earlier
 * pets, tasks and entities remain; each new player's own random UUID keeps tests apart.
 */
package pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import main.Main;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class PetsTest {
	
	/**
	 * One server serves the whole class and is made before any test, so its world list and
	 * scheduler keep what earlier tests left.
	 */
	static Server server;
	
	@BeforeClass
	public static void load() throws Exception {
		server = new Server();
		// Reads plugin.yml and the plugin classes from target/classes, so the main code must be
		// compiled before the tests run.
		server.load("target/classes");
	}
	
	Player join(){
		// Each call makes a new player with a new random UUID, standing at 0 64 0 and holding only
		// pets.use.
		return server.join("p", "pets.use");
	}
	
	String say(Player p, String line){
		p.messages.clear();
		server.dispatch(p, line);
		// Returns only the last reply, with the plugin prefix cut out, or null when the command
		// sent nothing.
		return p.messages.isEmpty() ? null : p.messages.get(p.messages.size() - 1).replace(Main.instance.prefix, "");
	}
	
	Entity pet(Player p){
		return Pet.getInstance().getPet(p.getUniqueId());
	}
	
	boolean cancelled(EntityEvent e){
		server.getPluginManager().callEvent(e);
		return e.isCancelled();
	}
	
	@Test
	public void helpListsTypes(){
		Player p = join();
		say(p, "/pet");
		assertEquals("§7>> Types: chicken, cow, horse, pig, rabbit, sheep, villager, zombie", p.messages.get(0));
		assertEquals(10, p.messages.size());
	}
	
	@Test
	public void selectSpawnsOnePet(){
		Player p = join();
		assertEquals("Not an Aviable Type!", say(p, "/pet select dragon"));
		assertEquals("You selected §cpig", say(p, "/pet select PIG"));
		assertEquals(EntityType.PIG, pet(p).getType());
		assertTrue(server.world.entities.contains(pet(p)));
		assertEquals("You got already a Pet", say(p, "/pet select cow"));
		assertEquals(EntityType.PIG, pet(p).getType());
	}
	
	@Test
	public void petFollowsUntilRemoved(){
		Player p = join();
		assertEquals("You didn't got a Pet", say(p, "/pet remove"));
		say(p, "/pet select cow");
		Entity cow = pet(p);
		p.teleport(new Location(server.world, 20, 64, 0));
		server.getScheduler().tick(20);
		// The follow task is due at once and then every 10 ticks, so 20 ticks run it three times,
		// at ticks 1, 10 and 20, and 20 minus 3 × 2.5 gives 12.5 blocks.
		assertEquals(12.5, cow.getLocation().distance(p.getLocation()), 0.01);
		server.getScheduler().tick(100);
		// Near the player each step is cut to the distance minus 3, so the cow stops exactly 3
		// blocks away.
		assertEquals(3, cow.getLocation().distance(p.getLocation()), 0.01);
		say(p, "/pet remove");
		assertNull(pet(p));
		assertFalse(server.world.entities.contains(cow));
		p.teleport(new Location(server.world, -20, 64, 0));
		server.getScheduler().tick(20);
		// The cow stays at x 17, 3 short of the old spot at x 20, so removing the pet also stopped
		// its follow task.
		assertEquals(17, cow.getLocation().getX(), 0.01);
	}
	
	@Test
	public void setnameShowsColouredName(){
		Player p = join();
		say(p, "/pet select horse");
		say(p, "/pet setname &cBig Bella");
		assertEquals("§cBig Bella", pet(p).getCustomName());
		assertTrue(pet(p).isCustomNameVisible());
	}
	
	@Test
	public void rideHeadAndCall(){
		Player p = join();
		say(p, "/pet select horse");
		Entity h = pet(p);
		say(p, "/pet ride");
		assertSame(p, h.getPassenger());
		say(p, "/pet head");
		assertSame(h, p.getPassenger());
		p.teleport(new Location(server.world, 50, 64, 9));
		say(p, "/pet call");
		// Call puts the pet on the player's exact location.
		assertEquals(0, h.getLocation().distance(p.getLocation()), 0);
	}
	
	@Test
	public void babyAdultAndAgelock(){
		Player p = join();
		say(p, "/pet select sheep");
		Ageable s = (Ageable) pet(p);
		say(p, "/pet baby");
		assertFalse(s.isAdult());
		say(p, "/pet adult");
		assertTrue(s.isAdult());
		assertEquals("You locked the Age of your Pet", say(p, "/pet agelock"));
		assertTrue(s.getAgeLock());
		assertEquals("You unlocked the Age of your Pet", say(p, "/pet agelock"));
		assertFalse(s.getAgeLock());
		Player z = join();
		say(z, "/pet select zombie");
		// The stub world spawns a zombie as a plain entity rather than an Ageable, and baby is
		// refused for it.
		assertEquals("Cannot set this to Baby", say(z, "/pet baby"));
	}
	
	@Test
	public void usageAndPermission(){
		// fly is not a known subcommand, so the reply is a usage line.
		assertTrue(say(join(), "/pet fly").startsWith("/pet ["));
		Player n = server.join("n");
		// A player without pets.use gets no reply at all and no pet.
		assertNull(say(n, "/pet select cow"));
		assertNull(pet(n));
	}
	
	@Test
	public void petsTakeNoDamageNorHurtPlayers(){
		Player p = join();
		say(p, "/pet select chicken");
		Entity c = pet(p), mob = server.world.spawnEntity(p.getLocation(), EntityType.COW);
		c.setFireTicks(100);
		assertTrue(cancelled(new EntityDamageEvent(c)));
		assertEquals(0, c.getFireTicks());
		// The damager comes first: the pet hitting the player is cancelled, but the pet hitting
		// another mob is not.
		assertTrue(cancelled(new EntityDamageByEntityEvent(c, p)));
		assertFalse(cancelled(new EntityDamageByEntityEvent(c, mob)));
		assertFalse(cancelled(new EntityDamageEvent(mob)));
	}
	
	@Test
	public void petCreepersAndSkeletonsAreHarmless(){
		Location at = new Location(server.world, 0, 64, 0);
		Entity pc = server.world.spawnEntity(at, EntityType.CREEPER), oc = server.world.spawnEntity(at, EntityType.CREEPER);
		Entity ps = server.world.spawnEntity(at, EntityType.SKELETON), os = server.world.spawnEntity(at, EntityType.SKELETON);
		// Puts the mobs straight into the pet map under UUIDs that belong to no player, so they
		// count as pets without a select and stay there for later tests.
		Pet.getInstance().pets.put(UUID.randomUUID(), pc);
		Pet.getInstance().pets.put(UUID.randomUUID(), ps);
		assertTrue(cancelled(new EntityExplodeEvent(pc)));
		assertTrue(cancelled(new ExplosionPrimeEvent(pc)));
		assertTrue(cancelled(new EntityShootBowEvent(ps)));
		assertFalse(cancelled(new EntityExplodeEvent(oc)));
		assertFalse(cancelled(new ExplosionPrimeEvent(oc)));
		assertFalse(cancelled(new EntityShootBowEvent(os)));
	}
}
