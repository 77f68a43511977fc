// Stand-in for the Bukkit API's Player; the stand-in server implements it.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public interface Player extends CommandSender, InventoryHolder {

	String getDisplayName();

	boolean isOp();

	GameMode getGameMode();

	double getHealth();

	int getFoodLevel();

	Server getServer();

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);

	/** The item in the held hotbar slot; an AIR stack when the slot is empty. */
	ItemStack getItemInHand();

	void openInventory(Inventory inventory);

	void closeInventory();

	void updateInventory();

	void sendTitle(String title, String subtitle);

	void playSound(Location location, Sound sound, float volume, float pitch);

	/** The channel must have been registered as outgoing with the server's Messenger. */
	void sendPluginMessage(Plugin source, String channel, byte[] message);
}
