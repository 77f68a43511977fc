// Stand-in for the Bukkit API's PluginEnableEvent, fired after each plug-in's onEnable.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class PluginEnableEvent extends Event {
}
