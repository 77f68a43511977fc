/*
 * Wires the plugin at startup. start loads the tab commands, the language file and the data files
 * via Manager, registers seven listeners, runs the update check and sets up metrics, in that
 * order.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.listener.InventoryClickListener;
import com.qualatec.craft.identity001.listener.PlayerCommandPreprocessListener;
import com.qualatec.craft.identity001.listener.PlayerDropItemListener;
import com.qualatec.craft.identity001.listener.PlayerInteractListener;
import com.qualatec.craft.identity001.listener.PlayerJoinListener;
import com.qualatec.craft.identity001.listener.SignChangeListener;
import com.qualatec.craft.identity001.listener.plugin.PluginEnableListener;
import com.qualatec.craft.identity001.metrics.setupMetrics;
import com.qualatec.craft.identity001.updater.UpdateChecker;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

public class Registers {

	public SuperMenu plugin;
	public PluginManager pm;

	/**
	 * The plugin manager comes from SuperMenu statically, not from the plugin argument.
	 */
	public Registers(SuperMenu plugin) {
		this.plugin = plugin;
		this.pm = SuperMenu.getPluginManager();
	}

	/**
	 * The language and data files are prepared before any listener is registered.
	 */
	public void start(){
		TabCommand tab = new TabCommand();
		tab.loadCommands(plugin);
		new Language();
		Language.start();
		new Manager();
		loadListener(new InventoryClickListener(plugin));
		loadListener(new PlayerCommandPreprocessListener(plugin));
		loadListener(new PlayerDropItemListener(plugin));
		loadListener(new PlayerInteractListener(plugin));
		loadListener(new PlayerJoinListener(plugin));
		loadListener(new SignChangeListener(plugin));
		loadListener(new PluginEnableListener(plugin));
		new UpdateChecker().run("29766");
		new setupMetrics(plugin);
	}
	
	/**
	 * Registers against SuperMenu.getInstance() rather than the plugin field.
	 */
	public void loadListener(Listener list) {
		pm.registerEvents(list, SuperMenu.getInstance());
	}

}
