/*
 * Opens the menu in two ways: clicking a sign whose four lines all match the formatted
 * sign-settings lines, and clicking while holding the menu item. The item case checks material and
 * formatted display name, then checks the action against the configured click-action (right, left
 * or both) through ClickType. A click on the menu item that the configured action does not cover
 * is still cancelled when ClickType.BOTH accepts it. Two fields hold the menu item's name and
 * material and are refreshed on each interact.
 */
package com.qualatec.craft.identity001.listener;

import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.ItemMaker;
import com.qualatec.craft.identity001.Opening;
import com.qualatec.craft.identity001.SuperMenu;
import com.qualatec.craft.identity001.storage.enums.ClickType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {
	
	public SuperMenu plugin;
	private String displayname;
	private Material type;
	public HashMap<String, String> values = new HashMap<String, String>();
	
	public PlayerInteractListener(SuperMenu plugin){
		this.plugin = plugin;
		this.displayname = Config.getString("menu-item.displayname");
		// These start values come from config; onInteract overwrites both and takes the material
		// from the built menu item.
		this.type = Material.getMaterial(Config.getString("menu-item.id"));
	}
	
	@EventHandler
	public void onUseSign(PlayerInteractEvent event){
		try {
			if(!Config.getBoolean("sign-settings.enabled")){
				return;
			}
			// Air clicks have no clicked block, so they return before getClickedBlock is used.
			if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_AIR){
				return;
			}
			// The empty branches only let sign types fall through. A sign post needs a right
			// click, while wall signs and SIGN blocks pass for any block action; anything else
			// returns.
			if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getType() == Material.SIGN_POST){
				
			} else if(event.getClickedBlock().getType() == Material.WALL_SIGN){
				
			} else if(event.getClickedBlock().getType() == Material.SIGN){
				
			} else {
				return;
			}
			// The block is one of the sign materials here, so its state is cast to Sign.
			Sign sign = (Sign) event.getClickedBlock().getState();
			Player p = event.getPlayer();
			// Each line is compared, ignoring case, with its formatted config line, and the first
			// mismatch stops the check.
			if(!sign.getLine(0).equalsIgnoreCase(ChatUtil.format(Config.getString("sign-settings.lines.1")))){
				return;
			}
			if(!sign.getLine(1).equalsIgnoreCase(ChatUtil.format(Config.getString("sign-settings.lines.2")))){
				return;
			}
			if(!sign.getLine(2).equalsIgnoreCase(ChatUtil.format(Config.getString("sign-settings.lines.3")))){
				return;
			}
			if(!sign.getLine(3).equalsIgnoreCase(ChatUtil.format(Config.getString("sign-settings.lines.4")))){
				return;
			}
			Opening.openMenu(p);
		} catch (Exception e) {
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage(
					"Error 404: Player Interact.");
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		try {
			ItemStack item = event.getPlayer().getItemInHand();
			Player p = event.getPlayer();
			this.displayname = Config.getString("menu-item.displayname");
			this.type = ItemMaker.getMenuItem(event.getPlayer()).getType();
			// Items with no meta leave here, before isItem reads their display name.
			if (!item.hasItemMeta()) {
				return;
			}
			// With click-action right, a right click on the menu item opens the menu; a click that
			// ClickType.BOTH accepts but right does not is only cancelled by the check below.
			if(isAction(Config.getString("menu-item.click-action"), displayname, type, item, event.getAction())){
				Opening.openMenu(p);
				event.setCancelled(true);
				return;
			}
			if(isAction("both", displayname, type, item, event.getAction())){
				event.setCancelled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static boolean isItem(String displayname, Material type, ItemStack item){
		if (item.getType() == type
				&& ChatUtil.format(displayname)
						.equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
			return true;
		}
		return false;
	}
	
	/**
	 * An unknown actionName returns false, so a misspelled click-action setting never opens the
	 * menu.
	 */
	private static boolean isAction(String actionName, String displayname, Material type, ItemStack item, Action action){
		if(actionName.equalsIgnoreCase("right")){
			if (ClickType.RIGHT.isValidInteract(action) && isItem(displayname,
					type, item)) {
				return true;
			}
			return false;
		} else if(actionName.equalsIgnoreCase("left")){
			if (ClickType.LEFT.isValidInteract(action) && isItem(displayname,
					type, item)) {
				return true;
			}
			return false;
		} else if(actionName.equalsIgnoreCase("both")){
			if (ClickType.BOTH.isValidInteract(action) && isItem(displayname,
					type, item)) {
				return true;
			}
			return false;
		}
		return false;
	}

}
