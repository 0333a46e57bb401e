// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Calls each registered @EventHandler method whose parameter type is the event's class, in registration order
 * (Bukkit keeps a handler list per event class: a PlayerMoveEvent handler does not get a PlayerTeleportEvent).
 */
public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getDeclaredMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				m.setAccessible(true);
				synchronized (handlers) { handlers.add(new Object[] {listener, m}); }
			}
		}
	}

	public void callEvent(Event event) {
		List<Object[]> copy;
		synchronized (handlers) { copy = new ArrayList<Object[]>(handlers); }
		for (Object[] h : copy) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0] != event.getClass()) continue;
			try {
				m.invoke(h[0], event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass event " + event.getEventName() + " to " + h[0].getClass().getName());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Stand-in: drops every listener (the plug-in is disabled). */
	public void clear() {
		synchronized (handlers) { handlers.clear(); }
	}
}
