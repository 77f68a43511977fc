/*
 * Finds, creates, loads and removes files under the plugin's data folder through static helpers.
 * loadSpecial is the main loader: it adds a .yml suffix when it is missing, copies the bundled
 * resource out when the file does not exist, and parses the YAML; getSpecial and saveFile build on
 * it. Failures are logged rather than thrown, and loadSpecial returns null when the resource
 * cannot be saved.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.log.LoggerManager;

import java.io.File;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	/**
	 * Set by the constructor to items.yml in the data folder; the file itself is not created.
	 */
	public File items;
	public static SuperMenu plugin;

	public FileManager() {
		items = getFile("items.yml");
	}
	public static File getFile(String path) {
		return new File(SuperMenu.getInstance().getDataFolder() + File.separator + path);
	}
	public static File getFolder(String path) {
		return new File(SuperMenu.getInstance().getDataFolder(), path);
	}

	/**
	 * Writes the bundled resource to disk through loadSpecial when the file is missing.
	 */
	public static void saveFile(String name) {
		loadSpecial(name);
		getSpecial(name).options().copyDefaults(false);
	}
	/**
	 * Copies the bundled resource only when no file of that name exists, so a file already on disk
	 * is left as it is.
	 */
	public static void saveResource(String name) {
		if (!(getFile(name).exists())) {
			SuperMenu.getInstance().saveResource(name, false);
		}
	}

	/**
	 * Runs loadSpecial first so the bundled copy is written, creates the parent folders if the
	 * file is still missing, then parses the file again. Unlike loadSpecial, this path gets no
	 * .yml suffix.
	 */
	public static FileConfiguration getSpecial(String path) {
		loadSpecial(path);
		File file = new File(SuperMenu.getInstance().getDataFolder(), path);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
		}
		return YamlConfiguration.loadConfiguration(file);
	}

	public static File getDataFolder() {
		return SuperMenu.getInstance().getDataFolder();
	}

	public static InputStream getResource(String filename) {
		return SuperMenu.getInstance().getResource(filename);
	}
	public static YamlConfiguration returnYaml(File file) {
		return YamlConfiguration.loadConfiguration(file);
	}
	public static YamlConfiguration returnYaml(String filename) {
		return YamlConfiguration.loadConfiguration(getFile(filename));
	}

	/**
	 * Loads the file and saves it back unchanged; a failed save only logs a warning.
	 */
	public static void saveConfigurations(File file) {
		YamlConfiguration yml = returnYaml(file);
		try {
			yml.save(file);
		} catch (Exception ex) {
			new LoggerManager().warn("Faild to save " + file.getName() + " file.");
		}
	}
	public static FileConfiguration loadSpecial(String path) {
		if (!path.endsWith(".yml")) {
			path = path + ".yml";
		}
		File file = new File(SuperMenu.getInstance().getDataFolder(), path);
		// Only a missing file triggers extraction. saveResource throws when no bundled resource
		// has that name, which leads to the null return.
		if (!file.exists()) {
			try {
				SuperMenu.getInstance().saveResource(path, false);
			} catch (Exception e) {
				e.printStackTrace();
				SuperMenu.getPluginLogger().warning("Cannot save " + path + " to disk!");
				return null;
			}
		}
		return YamlConfiguration.loadConfiguration(file);
	}

	public static File createFolder(String name) {
		File file = SuperMenu.getInstance().getDataFolder();
		File directory = new File(file, name);
		// mkdirs runs only when the folder is absent, and the directory object is returned either
		// way, so callers must check exists() themselves.
		if (!(directory.exists()) && !(directory.mkdirs())) {
			new LoggerManager().consoleMessage("Could not save " + name + " folder.");
			return directory;
		}
		return directory;
	}
	/**
	 * Creates an empty file when it is missing; on failure, the stack trace and a warning are
	 * logged and the uncreated File is still returned.
	 */
	public static File createFile(String name) {
		File create = new File(SuperMenu.getInstance().getDataFolder() + File.separator + name);
		if (!create.exists()) {
			try {
				create.createNewFile();
			} catch (Exception ex) {
				ex.printStackTrace();
				new LoggerManager().warn("Cannot create " + name + " file.");
				return create;
			}
		}
		return create;
	}
	/**
	 * Appends .yml to the given path, which createFile does not, and returns the File whether or
	 * not it was deleted.
	 */
	public static File deleteFile(String path) {
		File file = new File(SuperMenu.getInstance().getDataFolder() + File.separator + path + ".yml");
		if (file.exists()) {
			try {
				file.delete();
				file.delete();
			} catch (Exception ex) {
				ex.printStackTrace();
				plugin.getServer().getConsoleSender().sendMessage("Fiald to remove " + path + " file");
				return file;
			}
		}
		return file;
	}
}
