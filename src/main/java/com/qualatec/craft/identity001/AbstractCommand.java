/*
 * Holds one sender and a top-level command's name, description, permission node, aliases and usage
 * text, and leaves run to subclasses. Each message helper builds a fresh AbstractExecuter, which
 * looks up text in the language file and fills {key} placeholders from a value map. Permission
 * checks come in two forms: isAuthorized accepts the command's node or a fixed wildcard node,
 * while hasPermission also lets console and remote console senders through.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.storage.enums.MessageType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.RemoteConsoleCommandSender;
import org.bukkit.entity.Player;

public abstract class AbstractCommand {

	private final CommandSender sender;
	private final String name;
	private final String description;
	private final String permission;
	private final String usage;
	private final String[] aliases;
	public SuperMenu plugin;
	/**
	 * Placeholder map owned by this command instance; it starts empty for each new command.
	 */
	public HashMap<String, String> values = new HashMap<String, String>();

	public AbstractCommand(CommandSender sender, String name,
			String description, String permission, String[] aliases,
			String usage) {
		this.sender = sender;
		this.name = name;
		this.description = description;
		this.permission = permission;
		this.aliases = aliases;
		this.usage = usage;
	}

	public CommandSender getSender() {
		return sender;
	}

	/**
	 * A new executer is built on every call, so the language setting is read from the config each
	 * time.
	 */
	public AbstractExecuter getCS() {
		return new AbstractExecuter(getSender());
	}

	/**
	 * Formats the language entry at defaults.usage and replaces each {0} with this command's
	 * usage; for example, a template "Usage: {0}" with usage "/menu open" gives "Usage: /menu
	 * open".
	 */
	public String getDeafultUsage() {
		return ChatUtil.format(getCS().getMessage("defaults.usage")).replace(
				"{0}", getUsage());
	}

	public abstract boolean run(CommandSender sender, Command cmd, String label,
			String[] args) throws Exception;

	public String getName() {
		return name;
	}

	public boolean Case(String path, String... split) {
		return ChatUtil.match(path, split);
	}

	public String getDescription() {
		return description;
	}

	public String getPermission() {
		return permission;
	}

	public String[] getAliases() {
		return aliases;
	}

	public String getUsage() {
		return usage;
	}

	/**
	 * Passes when the sender holds either this command's own node or the literal wildcard node;
	 * the sender type is not considered here.
	 */
	public boolean isAuthorized() {
		if (sender.hasPermission(permission)
				|| sender.hasPermission("supermenu.comamnd.*")) {
			return true;
		}
		return false;
	}

	public void sendUsage() {
		getCS().sendMessage(ChatColor.RED + getUsage());
	}

	/**
	 * Looks up the message type's language entry, fills placeholders from values, puts the
	 * sender's name in place of {NAME}, and broadcasts each non-empty line.
	 */
	public void sendBroadcast(MessageType message,
			HashMap<String, String> values) {
		AbstractExecuter commandsender = new AbstractExecuter(getSender());
		commandsender.sendBroadcastMessage(
				commandsender.getMessage(message.getFormatMessage()), values);
	}

	/**
	 * Sends only to this sender; the lookup falls back to a single string when the key holds no
	 * list.
	 */
	public void sendMessage(MessageType message, HashMap<String, String> values) {
		AbstractExecuter commandsender = new AbstractExecuter(getSender());
		commandsender.sendAndSearch(message.getFormatMessage(), values);
	}

	public boolean hasPermission() {
		if (sender.hasPermission(permission) || isSenderConsole()
				|| isSenderRemoteConsole()) {
			return true;
		}
		return false;
	}

	/**
	 * Checks the child node permission + "." + sub, so "menu.open" with "admin" becomes
	 * "menu.open.admin"; console senders pass regardless.
	 */
	public boolean hasPermission(String sub) {
		String permission = this.permission + "." + sub;
		if (sender.hasPermission(permission) || isSenderConsole()
				|| isSenderRemoteConsole()) {
			return true;
		}
		return false;
	}

	public boolean isSenderPlayer() {
		return sender instanceof Player;
	}

	public boolean isSenderConsole() {
		return sender instanceof ConsoleCommandSender;
	}

	public boolean isSenderRemoteConsole() {
		return sender instanceof RemoteConsoleCommandSender;
	}

}
