// Stand-in for the Bukkit API's FileConfigurationOptions.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/** Defaults are never copied into the saved file here, so only false is meaningful. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
