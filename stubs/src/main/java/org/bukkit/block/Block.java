// Stand-in for the Bukkit API's Block; the stand-in server implements it for the signs it places.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

	Material getType();

	BlockState getState();
}
