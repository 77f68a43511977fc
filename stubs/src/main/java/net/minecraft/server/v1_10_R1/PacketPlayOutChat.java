// Stand-in for server revision v1_10_R1's chat packet; see standin.nms.ChatPacket.
package net.minecraft.server.v1_10_R1;

import standin.nms.ChatPacket;

public class PacketPlayOutChat extends ChatPacket {

	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		super(component, position);
	}
}
