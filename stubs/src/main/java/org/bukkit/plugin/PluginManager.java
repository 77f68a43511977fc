// Stand-in for the Bukkit API's PluginManager; the stand-in server implements it.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	/** The loaded plug-in of that name, or null. */
	Plugin getPlugin(String name);

	/** Registers the listener's @EventHandler methods. */
	void registerEvents(Listener listener, Plugin plugin);

	/** Runs each handler of the event's type, in the order they were registered. */
	void callEvent(Event event);
}
