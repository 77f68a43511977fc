/*
 * When sign settings are on, a sign whose first line is [SuperMenu] or [SM], ignoring case, has
 * all four lines replaced with the formatted sign-settings lines. These are the same lines
 * PlayerInteractListener checks, so a sign made this way opens the menu when clicked. Exceptions
 * are printed and reported to the console.
 */
package com.qualatec.craft.identity001.listener;

import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.SuperMenu;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeListener implements Listener {

	public SuperMenu plugin;
	public HashMap<String, String> values = new HashMap<String, String>();

	public SignChangeListener(SuperMenu plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		try {
			if (!Config.getBoolean("sign-settings.enabled")) {
				return;
			}
			// Only the first line triggers the change, and whatever the player typed on the other
			// lines is overwritten.
			if (event.getLine(0).equalsIgnoreCase("[SuperMenu]") || event.getLine(0).equalsIgnoreCase("[SM]")) {
				event.setLine(0, ChatUtil.format(Config.getString("sign-settings.lines.1")));
				event.setLine(1, ChatUtil.format(Config.getString("sign-settings.lines.2")));
				event.setLine(2, ChatUtil.format(Config.getString("sign-settings.lines.3")));
				event.setLine(3, ChatUtil.format(Config.getString("sign-settings.lines.4")));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage(
					"Error 404: Inventory Click.");
		}
	}
}
