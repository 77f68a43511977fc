// Stand-in for the Bukkit API's Sign; the stand-in server implements it.
package org.bukkit.block;

public interface Sign extends BlockState {

	/** Line 0 to 3. */
	String getLine(int index);
}
