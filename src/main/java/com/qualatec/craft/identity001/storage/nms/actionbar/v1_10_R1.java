/*
 * Builds a JSON text chat packet from a formatted message and sends it to one player, only when
 * VersionManager reports this server build; otherwise it logs a warning and sends nothing.
 */
package com.qualatec.craft.identity001.storage.nms.actionbar;

import com.qualatec.craft.identity001.VersionManager;
import com.qualatec.craft.identity001.log.LoggerManager;
import com.qualatec.craft.identity001.util.ChatUtil;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v1_10_R1{

	private static void formatMessage(Player player, String message) {
		if (VersionManager.is1_10_R1Version()) {
			CraftPlayer p = (CraftPlayer) player;
			// Backslashes are escaped before quotes so the added escapes are not doubled; a"b
			// becomes a\"b inside the JSON string.
			IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatUtil.format(message).replace("\\", "\\\\").replace("\"", "\\\"")+"\"}");
			PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
			p.getHandle().playerConnection.sendPacket(ppoc);
		}
		else
			new LoggerManager().warn("Class Error:" + v1_10_R1.class.getName());
	}

	public void action(Player player, String message) {
		formatMessage(player, message);
	}

}
