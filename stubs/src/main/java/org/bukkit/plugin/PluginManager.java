// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityEvent;

public class PluginManager {
	
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	
	public void registerEvents(Listener listener, Plugin plugin){
		for(Method m : listener.getClass().getMethods()){
			if(m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
		}
	}
	
	/**
	 * Runs handlers in registration order, ignoring priority, and rethrows failures, whereas
	 * Bukkit logs them and goes on.
	 */
	public void callEvent(EntityEvent event){
		for(Map.Entry<Method, Listener> h : handlers.entrySet()){
			try {
				if(h.getKey().getParameterTypes()[0].isInstance(event)) h.getKey().invoke(h.getValue(), event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
