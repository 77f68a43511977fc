// Stand-in for the Bukkit API's Messenger: the plug-in message channels plug-ins have registered.
// The stand-in server has no proxy, so no message ever comes in on a channel.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger {

	private final Set<String> outgoing = new HashSet<>();
	private final Map<String, PluginMessageListener> incoming = new HashMap<>();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(plugin.getName() + ":" + channel);
	}

	public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
		incoming.put(plugin.getName() + ":" + channel, listener);
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.contains(plugin.getName() + ":" + channel);
	}
}
