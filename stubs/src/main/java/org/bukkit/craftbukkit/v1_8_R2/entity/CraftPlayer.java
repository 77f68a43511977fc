// Stand-in for CraftBukkit's player of server revision v1_8_R2; see standin.nms.EntityPlayer.
package org.bukkit.craftbukkit.v1_8_R2.entity;

import org.bukkit.entity.Player;

import standin.nms.EntityPlayer;

public interface CraftPlayer extends Player {

	EntityPlayer getHandle();
}
