// Stand-in for the server revisions' chat packet (PacketPlayOutChat), shared by the six revision
// stand-ins: position 2 is the action bar, any other the chat.
package standin.nms;

public class ChatPacket {

	final ChatComponent component;
	final byte position;

	public ChatPacket(ChatComponent component, byte position) {
		this.component = component;
		this.position = position;
	}
}
