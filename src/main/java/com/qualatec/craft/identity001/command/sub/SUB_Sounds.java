/*
 * Lists or searches sound names for a sender who holds the permission. With no argument after the
 * subcommand it reports the full Sounds list; otherwise it treats args[1] as a search term and
 * reports the matches.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Sounds;
import com.qualatec.craft.identity001.storage.enums.MessageType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Sounds extends AbstractSubcommand{
	public static final String NAME = "sounds";
	public static final String DESCRIPTION = "List all the vaild sounds and search for them.";
	public static final String PERMISSION = "command.sounds";
	public static final String USAGE = "/sm sounds <search>";
	public static final String[] SHORTCUT = { "soundslist"} ;
	
	public SUB_Sounds(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}

	public HashMap<String, String> values = new HashMap<>();
	
	@Override
	public boolean run(CommandSender sender, String commandLabel, String[] args) throws Exception {
		if (!isAuthorized()) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		if(args.length == 1) {
			// Placeholders for SOUNDS_LIST: "0" is the count and "1" the list as formatted by
			// ChatUtil.
			values.put("0", String.valueOf(Sounds.getList().size()));
			values.put("1", ChatUtil.format(Sounds.getList()));
			sendMessage(MessageType.SOUNDS_LIST, values);
			return true;
		}
		// For SOUNDS_SEARCH, "0" echoes the term, "1" holds the hit count and "2" the formatted
		// hits; Sounds.search runs once for each. Arguments past args[1] are ignored.
		values.put("0", args[1]);
		values.put("1", String.valueOf(Sounds.search(args[1]).size()));
		values.put("2", ChatUtil.format(Sounds.search(args[1])));
		sendMessage(MessageType.SOUNDS_SEARCH, values);
		return true;
	}
}
