// Stand-in for the server revisions' player entity (EntityPlayer) and its connection, shared by the
// six revision stand-ins: a packet sent on the connection reaches the player.
package standin.nms;

import org.bukkit.entity.Player;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) {
		playerConnection = new PlayerConnection(player);
	}

	public static class PlayerConnection {

		private final Player player;

		PlayerConnection(Player player) {
			this.player = player;
		}

		public void sendPacket(ChatPacket packet) {
			player.sendMessage((packet.position == 2 ? "action bar: " : "") + packet.component.text());
		}
	}
}
