/*
 * Wraps a Bukkit FileConfiguration so that reading a missing path logs a message and returns a
 * fixed fallback. Most getters first test fileConfiguration.get(path) for null. When a value is
 * present they delegate to the matching typed getter. Otherwise they log errorMessage with the
 * path filled in, through a new LoggerManager, and return a default such as false, 0, an empty
 * list or a marker string. getDefaults, getDefaultSection, getName, getValues and set pass
 * straight through to the wrapped object.
 */
package com.qualatec.craft.identity001.configuration;

import com.qualatec.craft.identity001.ItemFactory;
import com.qualatec.craft.identity001.log.LoggerManager;
import com.qualatec.craft.identity001.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

@SuppressWarnings("all")
public class FileConfigurationSafety {

	public final FileConfiguration fileConfiguration;
	/**
	 * Log template; "{1}" is replaced with the requested path before logging.
	 */
	private String errorMessage;

	/**
	 * Keeps a reference to the given configuration, so every read and write goes to that same
	 * object.
	 */
	public FileConfigurationSafety(FileConfiguration fileConfiguration) {
		this.fileConfiguration = fileConfiguration;
		this.errorMessage = "FileConfigurationSafety: Invaild path by name: {1}";
	}

	/**
	 * There is no path to substitute, so the template is logged with "{1}" left in place and the
	 * marker "[INVAILD-PATH]" is returned.
	 */
	public String getCurrentPath() {
		if (fileConfiguration.getCurrentPath() != null) {
			return fileConfiguration.getCurrentPath();
		}
		new LoggerManager().info(errorMessage);
		return "[INVAILD-PATH]";
	}

	public boolean getBoolean(String path) {
		// The null test only checks that something is stored; a value of another type still
		// reaches getBoolean, which decides the result. Example: a missing path "menu.glow" logs
		// the template with "menu.glow" in place of "{1}" and returns false.
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getBoolean(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return false;
	}

	public boolean getBoolean(String path, boolean def) {
		// For a missing path, get(path, def) returns a non-null def, so the test passes and the
		// typed getter yields the caller's def. This holds for each overload taking a default; a
		// primitive def is boxed and so never null, and only a null object default reaches the
		// fallback.
		if (fileConfiguration.get(path, def) != null) {
			return fileConfiguration.getBoolean(path, def);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return false;
	}

	public List<Boolean> getBooleanList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getBooleanList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		// A new ArrayList is returned on each miss, so callers can add to it without touching the
		// configuration.
		return new ArrayList<>();
	}

	public List<Byte> getByteList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getByteList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public List<Character> getCharacterList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getCharacterList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public Color getColor(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getColor(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		// A missing color falls back to white rather than null.
		return Color.WHITE;
	}

	public Color getColor(String path, Color color) {
		if (fileConfiguration.get(path, color) != null) {
			return fileConfiguration.getColor(path, color);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return Color.WHITE;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getConfigurationSection(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		// A miss returns StringUtil.getEmpty() cast to ConfigurationSection.
		return (ConfigurationSection) StringUtil.getEmpty();
	}

	public ConfigurationSection getDefaults() {
		return fileConfiguration.getDefaults();
	}

	public ConfigurationSection getDefaultSection() {
		return fileConfiguration.getDefaultSection();
	}

	public double getDouble(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getDouble(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return 0.0;
	}

	public double getDouble(String path, double def) {
		if (fileConfiguration.get(path, def) != null) {
			return fileConfiguration.getDouble(path, def);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return 0.0;
	}

	public List<Double> getDoubleList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getDoubleList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public List<Float> getFloatList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getFloatList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public int getInt(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getInt(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return 0;
	}

	public int getInt(String path, int def) {
		if (fileConfiguration.get(path, def) != null) {
			return fileConfiguration.getInt(path, def);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return 0;
	}

	public List<Integer> getIntegerList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getIntegerList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public ItemStack getItemStack(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getItemStack(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		// A missing item stack is replaced by one built with ItemFactory.create(7, 0, 0), the same
		// fallback the overload below uses.
		return ItemFactory.create(7, 0, 0);
	}

	public ItemStack getItemStack(String path, ItemStack def) {
		if (fileConfiguration.get(path, def) != null) {
			return fileConfiguration.getItemStack(path, def);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return ItemFactory.create(7, 0, 0);
	}

	public Set<String> getKeys(boolean deep) {
		// This tests the key set itself rather than a path, so the log line keeps "{1}"
		// unreplaced.
		if (fileConfiguration.getKeys(deep) != null) {
			return fileConfiguration.getKeys(deep);
		}
		new LoggerManager().info(errorMessage);
		return (Set) StringUtil.getEmpty();
	}

	public List<?> getList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public List<?> getList(String path, List<?> list) {
		if (fileConfiguration.get(path, list) != null) {
			return fileConfiguration.getList(path, list);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public long getLong(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getLong(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return 0;
	}

	public List<Long> getLongList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getLongList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public List<Map<?, ?>> getMapList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getMapList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public String getName() {
		return fileConfiguration.getName();
	}

	public List<Short> getShortList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getShortList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public List<String> getStringList(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getStringList(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		return new ArrayList<>();
	}

	public String getString(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getString(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		// A missing path yields this marker text, so callers never get null from this branch.
		return "[INVAILD-STRING]";
	}

	public Map<String, Object> getValues(boolean deep) {
		return fileConfiguration.getValues(deep);
	}

	public Vector getVector(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.getVector(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		// A missing vector yields Vector.getRandom(), which gives a different value on each call.
		return Vector.getRandom();
	}

	public Object get(String path) {
		if (fileConfiguration.get(path) != null) {
			return fileConfiguration.get(path);
		}
		new LoggerManager().info(errorMessage.replace("{1}", path));
		// A miss returns a marker string rather than null, so callers that test the result for
		// null will not detect a missing path.
		return "[INVAILD-OBJECT]";
	}

	public void set(String path, Object obj) {
		// Writes unconditionally, replacing any value already stored at the path.
		fileConfiguration.set(path, obj);
	}

	// Only writes the value when nothing is stored at the path yet.
	public void setNull(String path, Object obj) {
		if (fileConfiguration.get(path) == null) {
			fileConfiguration.set(path, obj);
		}
	}

}
