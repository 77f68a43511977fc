/*
 * Base for a subcommand, shaped like AbstractCommand but with shortcuts instead of aliases and a
 * run method that takes no Command object. Messages go through a fresh AbstractExecuter on each
 * call, so language lookups and placeholder filling follow the same path as for top-level
 * commands. isAuthorized checks a node prefixed with "supermenu.", while hasPermission checks the
 * bare node and also lets console senders pass.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.storage.enums.MessageType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.RemoteConsoleCommandSender;
import org.bukkit.entity.Player;

public abstract class AbstractSubcommand {

	private final CommandSender sender;
	private final String name;
	private final String description;
	private final String permission;
	private final String usage;
	private final String[] shortcut;
	public SuperMenu plugin;
	/**
	 * Placeholder map owned by this subcommand instance; it starts empty for each new subcommand.
	 */
	public HashMap<String, String> values = new HashMap<String, String>();

	public AbstractSubcommand(CommandSender sender, String name,
			String description, String permission, String[] shortcut,
			String usage) {
		this.sender = sender;
		this.name = name;
		this.description = description;
		this.permission = permission;
		this.shortcut = shortcut;
		this.usage = usage;
	}

	public CommandSender getSender() {
		return sender;
	}

	/**
	 * Casts without checking, so call this only after isSenderPlayer returns true; with a console
	 * sender the cast throws ClassCastException.
	 */
	public Player getPlayer() {
		return (Player) sender;
	}

	public AbstractExecuter getCS() {
		return new AbstractExecuter(getSender());
	}

	/**
	 * Formats the defaults.usage language entry and replaces each {0} with this subcommand's usage
	 * string.
	 */
	public String getDeafultUsage() {
		return ChatUtil.format(getCS().getMessage("defaults.usage")).replace(
				"{0}", getUsage());
	}

	public abstract boolean run(CommandSender sender, String label, String[] args)
			throws Exception;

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

	public String[] getShortcuts() {
		return shortcut;
	}

	public String getUsage() {
		return usage;
	}

	/**
	 * Checks "supermenu." + permission, so permission "open" becomes "supermenu.open".
	 * hasPermission checks the bare node instead, so the two can give different answers for the
	 * same sender.
	 */
	public boolean isAuthorized() {
		return sender.hasPermission("supermenu." + permission);
	}

	public void sendUsage() {
		getCS().sendMessage(ChatColor.RED + getUsage());
	}

	/**
	 * Broadcasts the message type's lines after filling in placeholders and the sender's name for
	 * {NAME}.
	 */
	public void sendBroadcast(MessageType message,
			HashMap<String, String> values) {
		AbstractExecuter commandsender = new AbstractExecuter(getSender());
		commandsender.sendBroadcastMessage(
				commandsender.getMessage(message.getFormatMessage()), values);
	}

	public void sendMessage(MessageType message, HashMap<String, String> values) {
		AbstractExecuter commandsender = new AbstractExecuter(getSender());
		commandsender.sendAndSearch(message.getFormatMessage(), values);
	}

	/**
	 * Console and remote console senders pass without any node check.
	 */
	public boolean hasPermission() {
		if (sender.hasPermission(permission) || isSenderConsole()
				|| isSenderRemoteConsole()) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the child node permission + "." + sub, so "open" with "other" checks "open.other";
	 * console senders pass regardless.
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
