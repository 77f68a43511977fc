/*
 * On join, the player gets the menu item when give-on-join is set. Without menu-item.slot it is
 * added wherever the inventory takes it; otherwise it goes into that slot and replaces what is
 * there. Operators also get an update notice when check-for-update is on and UpdateChecker.update
 * is set. The notice shows the version from uc.getUpdatedVersion and the running version.
 */
package com.qualatec.craft.identity001.listener;

import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.ItemMaker;
import com.qualatec.craft.identity001.SuperMenu;
import com.qualatec.craft.identity001.log.LoggerManager;
import com.qualatec.craft.identity001.updater.UpdateChecker;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;

public class PlayerJoinListener implements Listener {

	public SuperMenu plugin;

	public PlayerJoinListener(SuperMenu plugin) {
		this.plugin = plugin;
	}

	/**
	 * Created along with each listener instance, and used only for the operator notice.
	 */
	UpdateChecker uc = new UpdateChecker();

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		final Player p = event.getPlayer();
		try {
			if (Config.getBoolean("menu-item.give-on-join")) {
				if (Config.get("menu-item.slot") == null) {
					event.getPlayer()
							.getInventory()
							.addItem(
									ItemMaker.getMenuItem(event.getPlayer()));
				} else {
					Inventory inv = event.getPlayer().getInventory();
					inv.setItem(Config.getInt("menu-item.slot"),
							ItemMaker.getMenuItem(event.getPlayer()));
				}
			}
			// The update notice reaches every operator who joins.
			if (event.getPlayer().isOp()) {
				if (Config.getBoolean("check-for-update") == true) {
					if (UpdateChecker.update) {
						// A failure while building the notice is swallowed, so the join steps
						// above are not reported as failed.
						try {
							p.sendMessage(ChatColor.GREEN
									+ "[SuperMenu] " + ChatColor.YELLOW
									+ "A update is available for SuperMenu!");
							p.sendMessage(ChatColor.GREEN
									+ "[SuperMenu] "
									+ ChatColor.YELLOW
									+ "The latest version is "
									+ uc.getUpdatedVersion("29766")
									+ ". You are running version "
									+ uc.getVersion());
						} catch (Exception e) {
						}
					}
				}
			}
		} catch (Exception e) {
			// Any other failure is printed and logged with the player's name.
			e.printStackTrace();
			new LoggerManager().info("&eCould not give the menu ite to "
					+ event.getPlayer().getName());
		}
	}
}
