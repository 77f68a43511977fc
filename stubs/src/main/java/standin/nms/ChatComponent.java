// Stand-in for the server revisions' chat component (IChatBaseComponent), shared by the six revision
// stand-ins: the text of a JSON chat component, read with BungeeCord's chat library.
package standin.nms;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public interface ChatComponent {

	String text();

	static String parse(String json) {
		return BaseComponent.toLegacyText(ComponentSerializer.parse(json));
	}
}
