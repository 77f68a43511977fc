// Stand-in for the Bukkit API's World; the stand-in server implements it.
package org.bukkit;

public interface World {

	String getName();

	/** The time of day in ticks, 0 to 23999. */
	long getTime();
}
