/*
 * Routes the supermenu command to a subcommand chosen by its first argument. run first checks
 * authorization, then records the label under COMMAND in the values map passed to each sendMessage
 * call. With no arguments it sends the usage; otherwise it compares args[0] with each alias group
 * in turn and hands the label and the full args array to a new subcommand instance, which makes
 * its own permission and argument checks. An unmatched first argument gets a WRONG_ARGS message,
 * and run returns true on every path.
 */
package com.qualatec.craft.identity001.command;

import com.qualatec.craft.identity001.AbstractCommand;
import com.qualatec.craft.identity001.command.sub.SUB_Add;
import com.qualatec.craft.identity001.command.sub.SUB_Clear;
import com.qualatec.craft.identity001.command.sub.SUB_Create;
import com.qualatec.craft.identity001.command.sub.SUB_Delete;
import com.qualatec.craft.identity001.command.sub.SUB_Disable;
import com.qualatec.craft.identity001.command.sub.SUB_Enable;
import com.qualatec.craft.identity001.command.sub.SUB_Give;
import com.qualatec.craft.identity001.command.sub.SUB_Help;
import com.qualatec.craft.identity001.command.sub.SUB_Info;
import com.qualatec.craft.identity001.command.sub.SUB_List;
import com.qualatec.craft.identity001.command.sub.SUB_Load;
import com.qualatec.craft.identity001.command.sub.SUB_Location;
import com.qualatec.craft.identity001.command.sub.SUB_Open;
import com.qualatec.craft.identity001.command.sub.SUB_Playsound;
import com.qualatec.craft.identity001.command.sub.SUB_Reload;
import com.qualatec.craft.identity001.command.sub.SUB_Set;
import com.qualatec.craft.identity001.command.sub.SUB_Sounds;
import com.qualatec.craft.identity001.command.sub.SUB_Tutorial;
import com.qualatec.craft.identity001.command.sub.SUB_Variables;
import com.qualatec.craft.identity001.command.sub.SUB_View;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class GenericCommand extends AbstractCommand {
	
	/**
	 * Name, description, permission, usage and aliases are all passed to the AbstractCommand
	 * constructor.
	 */
	public static final String NAME = "supermenu";
	public static final String DESCRIPTION = "generic command of supermenu.";
	public static final String PERMISSION = "supermenu.command";
	public static final String USAGE = "/supermenu <sub> <option>";
	public final static String[] ALIASES = {"sm"};
	
	public GenericCommand(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, ALIASES, USAGE);
	}
	
	/**
	 * Placeholder map sent with each message; the keys set here are COMMAND, 0 and DEAFULT. As an
	 * instance field it keeps its entries across run calls on the same instance.
	 */
	public HashMap<String,String> values = new HashMap<>();
	
	@Override
	public boolean run(CommandSender sender, Command command, String label, String args[]) throws Exception {
		// Checked before the map is filled, so on a new instance the NO_PERMISSION message is sent
		// without a COMMAND entry and no subcommand is reached.
		if(isAuthorized() == false) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		/* Values */
		values.put("COMMAND", label);
		// With no subcommand, key 0 gets this command's usage and DEAFULT gets the default usage
		// from the base class.
		if(args.length == 0) {
			values.put("0", getUsage());
			values.put("DEAFULT", getDeafultUsage());
			sendMessage(MessageType.USAGE, values);
			return true;
		}
		// Groups are tested in order and each returns at once, so the first group whose words Case
		// matches wins; for example an args[0] of "c" reaches SUB_Create. Each subcommand gets
		// args unchanged, so its own argument indexes start with the subcommand word at 0.
		if(Case(args[0], "add", "a")) {
			new SUB_Add(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "create", "cre", "c")) {
			new SUB_Create(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "clear", "cl", "clean")) {
			new SUB_Clear(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "delete", "del", "remove", "rem")) {
			new SUB_Delete(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "disable", "dis")) {
			new SUB_Disable(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "enable", "ena")) {
			new SUB_Enable(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "info", "information", "informations")) {
			new SUB_Info(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "help", "?")) {
			new SUB_Help(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "reload", "rl")) {
			new SUB_Reload(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "list", "l", "items")) {
			new SUB_List(sender).run(sender, label, args); return true;
		}
		// Both "check" and "load" lead to SUB_Load.
		if(Case(args[0], "check", "load")) {
			new SUB_Load(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "locations", "location", "loc")) {
			new SUB_Location(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "open", "menu", "gui")) {
			new SUB_Open(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "ps", "playsound", "play")) {
			new SUB_Playsound(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "give", "giveitem", "gi")) {
			new SUB_Give(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "set", "s")) {
			new SUB_Set(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "sounds", "sound", "soundslist")) {
			new SUB_Sounds(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "tutorial", "tut")) {
			new SUB_Tutorial(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "variables", "vars")) {
			new SUB_Variables(sender).run(sender, label, args); return true;
		}
		if(Case(args[0], "view", "show", "look")) {
			new SUB_View(sender).run(sender, label, args); return true;
		}
		/* Deafult Message If failed */
		sendMessage(MessageType.WRONG_ARGS, values);
		// This is also reached after the WRONG_ARGS message, so even an unknown subcommand returns
		// true.
		return true;
	}
}
