package com.qualatec.craft.identity001.util;

import com.qualatec.craft.identity001.SuperMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

/**
 * Talks to the BungeeCord proxy through plugin messages on its "BungeeCord" channel.
 */
public class BungeeUtil implements PluginMessageListener {

	private static final String CHANNEL = "BungeeCord";
	private static HashMap<String, Integer> counts = new HashMap<String, Integer>();
	private static boolean listening;

	/**
	 * Sends the player to another server of the proxy.
	 */
	public static void SwitchServers(Player p, String server) {
		send(p, "Connect", server);
	}

	/**
	 * Asks the proxy for the server's player count, through the given player or else any online
	 * one, and returns the count last received for that server, 0 until one came.
	 */
	public static int getCount(Player p, String server) {
		if (!listening) {
			Bukkit.getMessenger().registerIncomingPluginChannel(SuperMenu.getInstance(), CHANNEL, new BungeeUtil());
			listening = true;
		}
		if (p == null && !Bukkit.getOnlinePlayers().isEmpty()) {
			p = Bukkit.getOnlinePlayers().iterator().next();
		}
		if (p != null) {
			send(p, "PlayerCount", server);
		}
		return counts.containsKey(server) ? counts.get(server) : 0;
	}

	private static void send(Player p, String subchannel, String server) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeUTF(subchannel);
			out.writeUTF(server);
		} catch (IOException ex) {
			// Writing into memory does not fail.
		}
		Bukkit.getMessenger().registerOutgoingPluginChannel(SuperMenu.getInstance(), CHANNEL);
		p.sendPluginMessage(SuperMenu.getInstance(), CHANNEL, bytes.toByteArray());
	}

	@Override
	public void onPluginMessageReceived(String channel, Player player, byte[] message) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			if (in.readUTF().equals("PlayerCount")) {
				counts.put(in.readUTF(), in.readInt());
			}
		} catch (IOException ex) {
			// Not a player count answer.
		}
	}
}
