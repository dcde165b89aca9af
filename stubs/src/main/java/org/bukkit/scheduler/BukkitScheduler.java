// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	
	private final List<Task> tasks = new ArrayList<>();
	private long now;
	
	/**
	 * Ignores the plugin, and time passes only when tick is called, unlike Bukkit's real-time
	 * server ticks.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, Runnable run, long delay, long period){
		Task t = new Task();
		t.run = run;
		t.next = now + delay;
		t.period = period;
		tasks.add(t);
		return t;
	}
	
	public void tick(int n){
		for(; n > 0; n--){
			now++;
			tasks.removeIf(t -> t.cancelled);
			for(Task t : new ArrayList<>(tasks)){
				if(!t.cancelled && t.next <= now){
					t.next += t.period;
					t.run.run();
				}
			}
		}
	}
	
	private static class Task implements BukkitTask {
		Runnable run;
		long next, period;
		boolean cancelled;
		
		public void cancel(){ cancelled = true; }
	}
}
