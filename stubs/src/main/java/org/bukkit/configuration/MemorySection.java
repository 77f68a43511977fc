// Stand-in for the Bukkit API's MemorySection: a section of a configuration held in memory. Nested
// sections are MemorySections; a value absent here falls back to the root's defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.bukkit.Color;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class MemorySection implements ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<>();
	private final FileConfiguration root;
	private final String path;

	/** The root section of a configuration. */
	protected MemorySection() {
		this.root = (FileConfiguration) this;
		this.path = "";
	}

	protected MemorySection(FileConfiguration root, String path) {
		this.root = root;
		this.path = path;
	}

	public String getCurrentPath() {
		return path;
	}

	public String getName() {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	public ConfigurationSection getDefaultSection() {
		FileConfiguration defaults = root.getDefaults();
		return defaults == null || path.isEmpty() ? defaults : defaults.getConfigurationSection(path);
	}

	@Override
	public Object get(String path) {
		FileConfiguration defaults = root.getDefaults();
		return get(path, defaults == null ? null : defaults.get(child(path)));
	}

	/**
	 * An empty path gives def here, whereas Bukkit returns the section itself.
	 */
	public Object get(String path, Object def) {
		int dot = path.indexOf('.');
		Object value = map.get(dot < 0 ? path : path.substring(0, dot));
		if (dot >= 0) {
			return value instanceof MemorySection ? ((MemorySection) value).get(path.substring(dot + 1), def) : def;
		}
		return value == null ? def : value;
	}

	/** A null value removes the path. */
	@Override
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value);
			}
			return;
		}
		String key = path.substring(0, dot);
		Object section = map.get(key);
		if (!(section instanceof MemorySection)) {
			if (value == null) {
				return;
			}
			section = new MemorySection(root, child(key));
			map.put(key, section);
		}
		((MemorySection) section).set(path.substring(dot + 1), value);
	}

	/** A new set of this section's keys; deep adds the dotted paths of nested sections. */
	@Override
	public Set<String> getKeys(boolean deep) {
		// Keys of the defaults are never added here, whereas Bukkit adds them when copyDefaults is
		// on.
		return getValues(deep).keySet();
	}

	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> values = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			values.put(entry.getKey(), entry.getValue());
			if (deep && entry.getValue() instanceof MemorySection) {
				for (Map.Entry<String, Object> nested : ((MemorySection) entry.getValue()).getValues(true).entrySet()) {
					values.put(entry.getKey() + "." + nested.getKey(), nested.getValue());
				}
			}
		}
		return values;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		// A section found only in the defaults is returned as the defaults' own object, so setting
		// into it changes the defaults. Bukkit creates a new section here instead.
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** The text of any value but a section; null when absent. */
	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof ConfigurationSection ? null : value.toString();
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public double getDouble(String path) {
		return getDouble(path, 0);
	}

	public double getDouble(String path, double def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public Color getColor(String path) {
		return getColor(path, null);
	}

	public Color getColor(String path, Color def) {
		Object value = get(path);
		return value instanceof Color ? (Color) value : def;
	}

	public ItemStack getItemStack(String path) {
		return getItemStack(path, null);
	}

	public ItemStack getItemStack(String path, ItemStack def) {
		Object value = get(path);
		return value instanceof ItemStack ? (ItemStack) value : def;
	}

	public Vector getVector(String path) {
		Object value = get(path);
		return value instanceof Vector ? (Vector) value : null;
	}

	public List<?> getList(String path) {
		return getList(path, null);
	}

	public List<?> getList(String path, List<?> def) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : def;
	}

	/** A new, mutable list of the list's text values; empty when there is no list. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		for (Object value : list(path)) {
			if (value instanceof String || value instanceof Number || value instanceof Boolean
					|| value instanceof Character) {
				list.add(value.toString());
			}
		}
		return list;
	}

	public List<Integer> getIntegerList(String path) {
		return numbers(path, Number::intValue);
	}

	public List<Long> getLongList(String path) {
		return numbers(path, Number::longValue);
	}

	public List<Short> getShortList(String path) {
		return numbers(path, Number::shortValue);
	}

	public List<Byte> getByteList(String path) {
		return numbers(path, Number::byteValue);
	}

	public List<Double> getDoubleList(String path) {
		return numbers(path, Number::doubleValue);
	}

	public List<Float> getFloatList(String path) {
		return numbers(path, Number::floatValue);
	}

	public List<Boolean> getBooleanList(String path) {
		// The texts "true" and "false" are dropped here, whereas Bukkit reads them as booleans.
		return of(path, Boolean.class);
	}

	public List<Character> getCharacterList(String path) {
		// All Character items come before the one-letter texts and numbers are dropped. Bukkit
		// keeps list order and turns numbers into chars.
		List<Character> list = of(path, Character.class);
		for (String text : of(path, String.class)) {
			if (text.length() == 1) {
				list.add(text.charAt(0));
			}
		}
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Map<?, ?>> getMapList(String path) {
		return (List) of(path, Map.class);
	}

	private List<?> list(String path) {
		List<?> list = getList(path);
		return list == null ? Collections.emptyList() : list;
	}

	private <T> List<T> of(String path, Class<T> type) {
		List<T> list = new ArrayList<>();
		for (Object value : list(path)) {
			if (type.isInstance(value)) {
				list.add(type.cast(value));
			}
		}
		return list;
	}

	/**
	 * Only Number items count, so a text item such as "5" is dropped; Bukkit's list getters parse
	 * it.
	 */
	private <T> List<T> numbers(String path, Function<Number, T> convert) {
		List<T> list = new ArrayList<>();
		for (Object value : list(path)) {
			if (value instanceof Number) {
				list.add(convert.apply((Number) value));
			}
		}
		return list;
	}

	private String child(String key) {
		return path.isEmpty() ? key : path + "." + key;
	}
}
