// Stand-in for server revision v1_10_R1's chat component; see standin.nms.ChatComponent.
package net.minecraft.server.v1_10_R1;

import standin.nms.ChatComponent;

public interface IChatBaseComponent extends ChatComponent {

	class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			String text = ChatComponent.parse(json);
			return () -> text;
		}
	}
}
