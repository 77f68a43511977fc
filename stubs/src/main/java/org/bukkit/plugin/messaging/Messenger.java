// Stand-in for the Bukkit API's Messenger: the outgoing plug-in message channels plug-ins have
// registered. The stand-in server has no proxy, so no message ever comes in on a channel.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger {

	private final Set<String> outgoing = new HashSet<>();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(plugin.getName() + ":" + channel);
	}

	/** Nothing comes in here, so the listener is never called. */
	public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.contains(plugin.getName() + ":" + channel);
	}
}
