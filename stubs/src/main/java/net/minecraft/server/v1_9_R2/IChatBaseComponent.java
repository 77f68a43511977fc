// Stand-in for server revision v1_9_R2's chat component; see standin.nms.ChatComponent.
package net.minecraft.server.v1_9_R2;

import standin.nms.ChatComponent;

public interface IChatBaseComponent extends ChatComponent {

	class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			String text = ChatComponent.parse(json);
			return () -> text;
		}
	}
}
