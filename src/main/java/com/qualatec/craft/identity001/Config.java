/*
 * Reads plugin settings under a prefix made from the plugin name plus a dot, so
 * getString("language") reads "<name>.language". Each getter wraps the plugin's current config in
 * a new FileConfigurationSafety. reload and saveConfiguration write the bundled default config
 * when no file exists, then turn off default copying.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.configuration.FileConfigurationSafety;
import com.qualatec.craft.identity001.util.MathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	private static SuperMenu plugin;
	/**
	 * Computed once when the class loads, from Info.getName() with its brackets stripped.
	 */
	private static String base = Info.getName() + ".";
	public static List<String> disabledVariables = Arrays.asList(
			"my-disabled-variable", "also-called-placeholders");

	public static FileConfigurationSafety getFileConfiguration() {
		return new FileConfigurationSafety(SuperMenu.getInstance().getConfig());
	}

	public static int getInt(String name) {
		return getFileConfiguration().getInt(base + name);
	}

	public static String getString(String name) {
		return getFileConfiguration().getString(base + name);
	}

	public static boolean getBoolean(String name) {
		return getFileConfiguration().getBoolean(base + name);
	}

	public static double getDouble(String value) {
		return getFileConfiguration().getDouble(base + value);
	}

	public static Object get(String path) {
		return getFileConfiguration().get(base + path);
	}

	public static ArrayList<String> getStringList(String name) {
		// The list from the config is cast to ArrayList, so this works only when the returned list
		// really is an ArrayList.
		return (ArrayList) getFileConfiguration().getStringList(base + name);
	}
	
	/**
	 * Unlike the other getters, this one uses the path as given, with no prefix.
	 */
	public static List<?> getList(String path) {
		return getFileConfiguration().getList(path);
	}
	
	/**
	 * Returns true when the path holds a value and false when it is absent.
	 */
	public static boolean isNull(String name, YamlConfiguration yml) {
		if (yml.get(name) != null) {
			return true;
		}
		return false;
	}
	public static YamlConfiguration getLangYaml(){
		return Language.getLangYamlConfiguration(getString("language"));
	}
	/**
	 * Sets the path only when it is currently unset and leaves existing values untouched; nothing
	 * is written to disk here.
	 */
	public static void status(FileConfigurationSafety fileConfiguration, String path, Object to) {
		if (fileConfiguration.get(path) == null) {
			fileConfiguration.set(path, to);
		}
	}
	
	@SuppressWarnings("deprecation")
	public static void reload() {
		SuperMenu.getInstance().saveDefaultConfig();
		SuperMenu.getInstance().getConfig().options().copyDefaults(false);
		SuperMenu.getInstance().reloadConfig();
	}

	public static void saveConfiguration() {
		File cFile = new File(SuperMenu.getInstance().getDataFolder(), "config.yml");
		// An old config (version 1.0) is moved aside under a random name before the default is saved
		if (cFile.exists() && SuperMenu.getInstance().getResource("config.yml") != null
				&& FileManager.loadSpecial("config.yml").getInt("config-version") == (1.0)) {
			// The random number is drawn between 1500000 and 10000000. If a file with that name
			// already exists, the old config stays in place, and saveDefaultConfig below does not
			// overwrite an existing file.
			String newGen = "config" + MathUtil.getRandom(1500000, 10000000) + ".yml";
			File newFile = new File(SuperMenu.getInstance().getDataFolder(), newGen);
			if (!newFile.exists()) {
				cFile.renameTo(newFile);
				cFile.delete();
			}
		}
		SuperMenu.getInstance().saveDefaultConfig();
		SuperMenu.getInstance().getConfig().options().copyDefaults(false);
	}

}
