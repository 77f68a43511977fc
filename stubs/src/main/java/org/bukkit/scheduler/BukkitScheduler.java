// Stand-in for the Bukkit API's BukkitScheduler; the stand-in server implements it.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** Runs the task on the server's main thread once delay ticks (20 a second) have passed; returns its id. */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
