// Stand-in for the Bukkit API's JavaPluginLoader: reads a jar's plugin.yml, creates its main class with
// the jar on a class loader of its own, and enables and disables the plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.zip.ZipEntry;

import org.bukkit.Server;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public final class JavaPluginLoader implements PluginLoader {

	private final Server server;

	public JavaPluginLoader(Server server) {
		this.server = server;
	}

	public JavaPlugin loadPlugin(File jar) throws Exception {
		PluginDescriptionFile description;
		try (JarFile jarFile = new JarFile(jar)) {
			ZipEntry entry = jarFile.getEntry("plugin.yml");
			if (entry == null) {
				throw new IllegalArgumentException(jar + " holds no plugin.yml");
			}
			try (InputStream in = jarFile.getInputStream(entry)) {
				description = new PluginDescriptionFile(in);
			}
		}
		ClassLoader classLoader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classLoader).getDeclaredConstructor()
				.newInstance();
		plugin.init(this, server, description, new File(jar.getParentFile(), description.getName()), jar);
		return plugin;
	}

	/** Calls onEnable, then fires the plug-in-enable event. */
	public void enablePlugin(JavaPlugin plugin) {
		// Unlike Bukkit, which skips a plug-in that is already enabled, this calls onEnable and
		// fires the enable event again.
		plugin.setEnabled(true);
		server.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		try {
			plugin.onEnable();
		} catch (Throwable ex) {
			server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), ex);
		}
		server.getPluginManager().callEvent(new PluginEnableEvent(plugin));
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		JavaPlugin javaPlugin = (JavaPlugin) plugin;
		if (javaPlugin.isEnabled()) {
			javaPlugin.setEnabled(false);
			server.getLogger().info("Disabling " + plugin.getName());
			// An exception from onDisable escapes this stub; Bukkit logs it, then fires a
			// plug-in-disable event, which this stub never fires.
			javaPlugin.onDisable();
		}
	}
}
