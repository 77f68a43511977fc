/*
 * Sends action bar text to a player by passing it to a version-specific sender class.
 * sendBarMessage only forwards to formatVersions, which asks VersionManager about each supported
 * server version and calls that version's action method with the player and the text.
 */
package com.qualatec.craft.identity001.api;

import com.qualatec.craft.identity001.VersionManager;
import com.qualatec.craft.identity001.storage.nms.actionbar.v1_10_R1;
import com.qualatec.craft.identity001.storage.nms.actionbar.v1_11_R1;
import com.qualatec.craft.identity001.storage.nms.actionbar.v1_8_R2;
import com.qualatec.craft.identity001.storage.nms.actionbar.v1_8_R3;
import com.qualatec.craft.identity001.storage.nms.actionbar.v1_9_R1;
import com.qualatec.craft.identity001.storage.nms.actionbar.v1_9_R2;

import org.bukkit.entity.Player;

public class ActionBarAPI {
	
	public static void sendBarMessage(String text, Player p) {
		formatVersions(text, p);
	}
	
	private static void formatVersions(String text, Player p) {
		// These are plain ifs, not else-if: each flag that reports true triggers its own send, and
		// if no flag does, the text is dropped without any message.
		if(VersionManager.is1_8_R2Version()) {
			new v1_8_R2().action(p, text);
		}
		if(VersionManager.is1_8_R3Version()) {
			new v1_8_R3().action(p, text);
		}
		if(VersionManager.is1_9_R1Version()) {
			new v1_9_R1().action(p, text);
		}
		if(VersionManager.is1_9_R2Version()) {
			new v1_9_R2().action(p, text);
		}
		if(VersionManager.is1_10_R1Version()) {
			new v1_10_R1().action(p, text);
		}
		if(VersionManager.is1_11_R1Version()) {
			new v1_11_R1().action(p, text);
		}
		
	}

	
}
