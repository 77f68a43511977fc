package com.qualatec.craft.identity001.backend.hooks;

/**
 * Base of a hook into another plugin, known by that plugin's name.
 */
public abstract class PluginHook {

	protected final String pluginName;

	public PluginHook(String pluginName) {
		this.pluginName = pluginName;
	}
}
