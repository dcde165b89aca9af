// Stand-in for the Bukkit server: loads a plug-in as Bukkit does; its main is a console for one player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	public final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<UUID, Player> players = new HashMap<>();
	
	public Server(){ Bukkit.server = this; }
	
	public PluginManager getPluginManager(){ return pluginManager; }
	public BukkitScheduler getScheduler(){ return scheduler; }
	public Player getPlayer(UUID uuid){ return players.get(uuid); }
	public PluginCommand getPluginCommand(String name){ return commands.get(name); }
	
	/** Reads plugin.yml from a jar or class folder, registers its commands, then enables its main class. */
	@SuppressWarnings("unchecked")
	public void load(String path) throws Exception {
		// Only the commands, their usage and the main class are read, whereas Bukkit also reads
		// permissions, aliases and descriptions.
		ClassLoader cl = new URLClassLoader(new URL[] { new File(path).toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(cl.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> cmds = (Map<String, Map<String, String>>) yml.get("commands");
		for(String name : cmds.keySet()) commands.put(name, new PluginCommand(cmds.get(name).get("usage")));
		((JavaPlugin) cl.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}
	
	public Player join(String name, String... permissions){
		Player p = new Player(name, new Location(world, 0, 64, 0), permissions);
		players.put(p.getUniqueId(), p);
		return p;
	}
	
	/** Runs a line such as "/pet select cow" as typed by the player. */
	public void dispatch(Player p, String line){
		// Expects a leading slash and drops it, whereas Bukkit's dispatchCommand takes the line
		// without the slash.
		String[] w = line.substring(1).split(" ");
		PluginCommand c = commands.get(w[0]);
		if(c == null) p.sendMessage("Unknown command");
		else c.execute(p, w[0], Arrays.copyOfRange(w, 1, w.length));
	}
	
	/**
	 * Bukkit's Server is an interface with no such console. Here tick, walk, spawn, list and the
	 * event words by list index drive the world, and lines starting with a slash run as commands.
	 */
	public static void main(String[] args) throws Exception {
		Server s = new Server();
		s.load(args[0]);
		Player steve = s.join("Steve", "pets.use");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			String[] w = line.trim().split(" +");
			List<Entity> es = s.world.entities;
			try {
				// A missing or bad number or index throws a runtime exception, which the loop
				// prints before reading on.
				Entity n = w[0].matches("damage|attack|explode|prime|shoot") ? es.get(Integer.parseInt(w[1])) : null;
				EntityEvent e = null;
				switch (w[0]) {
				case "tick": s.scheduler.tick(Integer.parseInt(w[1])); break;
				case "walk": steve.teleport(new Location(s.world, Double.parseDouble(w[1]), 64, Double.parseDouble(w[2]))); break;
				case "spawn": s.world.spawnEntity(steve.getLocation(), EntityType.valueOf(w[1].toUpperCase())); break;
				case "list": for(int i = 0; i < es.size(); i++) System.out.println(i + ": " + es.get(i)); break;
				case "damage": n.setFireTicks(100); e = new EntityDamageEvent(n); break;
				case "attack": e = new EntityDamageByEntityEvent(n, es.get(Integer.parseInt(w[2]))); break;
				case "explode": e = new EntityExplodeEvent(n); break;
				case "prime": e = new ExplosionPrimeEvent(n); break;
				case "shoot": e = new EntityShootBowEvent(n); break;
				default: if(line.startsWith("/")) s.dispatch(steve, line.trim()); else System.out.println("?");
				}
				if(e != null){
					s.pluginManager.callEvent(e);
					System.out.println("cancelled " + e.isCancelled() + ": " + n);
				}
			} catch (RuntimeException x) {
				System.out.println(x);
			}
		}
	}
}
