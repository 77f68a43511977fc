/*
 * Handles inventory clicks on the configured menu and on the menu item. A click counts as a menu
 * click when the inventory has the configured name and rows times nine slots. Each configured Item
 * whose display name or slot matches the click then runs its commands, sound, messages, server
 * switch and teleport, closes the menu unless it is kept open, and cancels the click. Clicks in
 * the viewing GUI and clicks on the player's own menu item are checked after that. Any exception
 * is printed and reported to the console.
 */
package com.qualatec.craft.identity001.listener;

import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.ILocation;
import com.qualatec.craft.identity001.AbstractExecuter;
import com.qualatec.craft.identity001.Item;
import com.qualatec.craft.identity001.ItemMaker;
import com.qualatec.craft.identity001.Opening;
import com.qualatec.craft.identity001.SuperMenu;
import com.qualatec.craft.identity001.manager.InventoryClickManager;
import com.qualatec.craft.identity001.manager.InventoryItemsManager;
import com.qualatec.craft.identity001.storage.BypassType;
import com.qualatec.craft.identity001.storage.Replacements;
import com.qualatec.craft.identity001.task.RunCommands;
import com.qualatec.craft.identity001.util.BungeeUtil;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClickListener implements Listener {

	public SuperMenu plugin;
	/**
	 * Passed to sendParsedMessage; this class never adds entries to it.
	 */
	public HashMap<String, String> values = new HashMap<String, String>();

	public InventoryClickListener(SuperMenu plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		InventoryClickManager manager = new InventoryClickManager();
		try {
			// The expected size is rows times nine, so 3 configured rows gives 27 slots.
			if (manager.isMenuClick(Config.getString("menu-settings.name"), Config
					.getInt("menu-settings.rows") * 9, event)) {
				ItemStack item = event.getCurrentItem();
				ItemMeta meta = item.getItemMeta();
				Player player = (Player) event.getWhoClicked();
				final AbstractExecuter executer = new AbstractExecuter(player);

				// new Item(null) only supplies the list of item names; each name then builds its
				// own Item.
				for (String name : new Item(null).getItems()) {
					Item it = new Item(name);
					// An item is skipped only when both its display name and its slot differ, so a
					// match on either one fires it, and several items can fire on one click.
					if (!meta.getDisplayName().equalsIgnoreCase(
							it.getDisplayname())
							&& event.getSlot() != it.getSlot()) {
						continue;
					} else {
						// With a permission set, a denied player gets a message and the menu
						// closes. The return skips all later items; the event is cancelled so
						// the item stays in the menu.
						if (it.hasPermission()) {
							if (player.hasPermission(it.getPermission())) {
									if (it.hasCommands()) {
										for(String command : it.getCommands()){
											new RunCommands().execute(player, command);
										}
									}
								if (it.hasSound()) {
									try {
										// The sound name is upper-cased and hyphens become
										// underscores to fit the Sound enum, so note-pling becomes
										// NOTE_PLING; an unknown name throws and sends the
										// invalid-sound message.
										String sound = it.getSound().toUpperCase().replace("-", "_");
										player.playSound(player.getLocation(), Sound.valueOf(sound), 1, 1);
									} catch (Exception e) {
										// Sound name is invalid
										executer.sendParsedMessage(
												executer.getMessage("errors.invaild-sound"),
												values);
									}
								}
								if (it.hasMessages()) {
									for (String message : it.getMessages()) {
										ChatUtil.sendMessage(
												Replacements.Replace(message,
														player), player);
									}
								}
								// With bungeecord on, the player is switched and the menu closes;
								// with it off, only operators get a hint.
								if (it.hasServer()) {
									if (Config.getBoolean("bungeecord")) {
										BungeeUtil.SwitchServers(player,
												it.getServer());
										player.updateInventory();
										player.closeInventory();
									}
									if (player.isOp()) {
										if (!Config.getBoolean("bungeecord")) {
											ChatUtil.sendMessage(ChatUtil
													.prefix()
													+ " &cYou have to enable the bungee cord system.",
													player);
										}
									}
								}
								if (it.hasDestination()) {
									final ILocation location = new ILocation(
											it.getDestination(), player);
									// The teleport happens only when the destination resolves to
									// an existing location.
									if (location.exists()) {
										location.teleport();
									}
								}
								// The menu closes when keep-open is missing or false, and stays
								// open only when keep-open is set to true.
								if(!it.getKeepOpen() || !it.hasKeepOpen()){
									player.closeInventory();
								}
								// Cancelled once for each matching item, and the loop continues,
								// so other matching items still run.
								event.setCancelled(true);
							} else {
								executer.sendParsedMessage(
										executer.getMessage("errors.no-permission"),
										values);
								player.closeInventory();
								event.setCancelled(true);
								return;
							}
						} else {
								// Items without a permission run the same steps as the permitted
								// branch above, with no check.
								if (it.hasCommands()) {
									for(String command : it.getCommands()){
										new RunCommands().execute(player, command);
									}
								}
							if (it.hasSound()) {
								try {
									String sound = it.getSound().toUpperCase()
											.replace("-", "_");
									player.playSound(player.getLocation(),
											Sound.valueOf(sound), 1, 1);
								} catch (Exception e) {
									// Sound name is invalid
									executer.sendParsedMessage(
											executer.getMessage("errors.invaild-sound"),
											values);
								}
							}
							if (it.hasMessages()) {
								for (String message : it.getMessages()) {
									ChatUtil.sendMessage(
											Replacements.Replace(message,
													player), player);
								}
							}
							if (it.hasServer()) {
								if (Config.getBoolean("bungeecord")) {
									BungeeUtil.SwitchServers(player,
											it.getServer());
									player.updateInventory();
									player.closeInventory();
								}
								if (player.isOp()) {
									if (!Config.getBoolean("bungeecord")) {
										ChatUtil.sendMessage(ChatUtil.prefix()
												+ " &cYou have to enable the bungee cord system.",
												player);
									}
								}
							}
							if (it.hasDestination()) {
								final ILocation location = new ILocation(
										it.getDestination(), player);
								if (location.exists()) {
									location.teleport();
								}
							}
							if(!it.getKeepOpen() || !it.hasKeepOpen()){
								player.closeInventory();
							}
							event.setCancelled(true);
						}
					}

				}
			}
			// The viewing GUI has a fixed title and 54 slots (nine by six); isAll decides whether
			// this click is blocked.
			if(manager.isMenuClick("[SM] Viewing GUI", 9*6, event)){
				if(manager.isAll(event)){
					event.setCancelled(true);
					return;
				}
			}
			// Menu clicks that did not return also reach this check for the player's own menu
			// item.
			if(event.getCurrentItem().hasItemMeta()){
				if(!InventoryItemsManager.isEqual(event.getCurrentItem(), ItemMaker.getMenuItem((Player) event.getWhoClicked()))){
					return;
				} else {
					// Clicking the menu item opens the menu when click-on-item is on; bypass-type
					// players also have the click cancelled when isAll holds.
					if(Config.getBoolean("menu-settings.click-on-item")){
						Opening.openMenu((Player) event.getWhoClicked());
					}
					if(BypassType.isPlayer((Player) event.getWhoClicked())){
						if(manager.isAll(event)){
							event.setCancelled(true);
							return;
						}
					}
				}
			}
		} catch (Exception e) {
			// Exceptions from any step end here and are reported to the console rather than passed
			// on to the event system.
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage("Error 404: Inventory Click.");
		}
	}
}
