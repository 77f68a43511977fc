// Stand-in for the Bukkit API's ConfigurationSection: values by dotted path ("a.b.c").
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

	Object get(String path);

	void set(String path, Object value);

	Set<String> getKeys(boolean deep);
}
