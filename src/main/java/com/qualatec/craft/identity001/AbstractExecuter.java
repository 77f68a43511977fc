/*
 * Resolves language-file messages for one command sender and delivers them, either to that sender
 * or as a broadcast. getMessage turns a key into a list of lines, then sendParsedMessage or
 * sendBroadcastMessage replaces each {key} with its mapped value line by line. The language name
 * and config wrapper are read once, when the executer is built.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.configuration.FileConfigurationSafety;
import com.qualatec.craft.identity001.storage.Replacements;
import com.qualatec.craft.identity001.storage.enums.MessageType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class AbstractExecuter {

	private CommandSender sender;
	private String language;
	private FileConfigurationSafety config;

	public AbstractExecuter(CommandSender sender) {
		this.sender = sender;
		this.language = Config.getString("language");
		this.config = Config.getFileConfiguration();
	}

	public void sendMessage(String message) {
		sender.sendMessage(ChatUtil.format(message));
	}

	public YamlConfiguration getLangYaml() {
		return Language.getLangYamlConfiguration(language);
	}

	public void sendParsedMessage(List<String> messages,
			HashMap<String, String> values) {
		// Blank lines are skipped. Each placeholder is matched literally through Pattern.quote,
		// and each value is escaped with quoteReplacement so that $ or \ in a value is not read as
		// a group reference. Replacements.addValues then runs before the line is sent.
		for (String msg : messages) {
			String message = msg;
			if (!message.equalsIgnoreCase("")) {
				for (String key : values.keySet()) {
					message = message.replaceAll(Pattern.quote("{" + key + "}"),
							Matcher.quoteReplacement(values.get(key)));
				}
				sendMessage(Replacements.addValues(message));
			}
		}
	}

	public void sendMessage(MessageType message, HashMap<String, String> values) {
		sendAndSearch(message.getFormatMessage(), values);
	}

	public void sendAndSearch(String search, HashMap<String, String> values) {
		sendParsedMessage(getMessage(search), values);
	}

	public void sendBroadcastMessage(List<String> messages,
			HashMap<String, String> values) {
		for (String msg : messages) {
			String message = msg;
			if (!message.equalsIgnoreCase("")) {
				for (String key : values.keySet()) {
					message = message.replaceAll(Pattern.quote("{" + key + "}"),
							Matcher.quoteReplacement(values.get(key)));
				}
				// {NAME} is replaced after the caller's map, so a NAME entry in values has already
				// taken effect by this point.
				message = message.replaceAll(Pattern.quote("{NAME}"),
						sender.getName());
				ChatUtil.sendBroadcast(message);
			}
		}
	}

	public boolean hasPermission(String node) {
		return sender.hasPermission(node);
	}

	public CommandSender getSender() {
		return sender;
	}

	public FileConfigurationSafety getConfig() {
		return config;
	}
	
	/**
	 * Prefers a string list at the key. If that list is empty, it falls back to a single string,
	 * and if neither exists it returns a one-element list holding an empty string. Callers
	 * therefore always get at least one element, and the send loops skip the blank one.
	 */
	public List<String> getMessage(String search) {
		List<String> toReturn = getLangYaml().getStringList(search);
		if (toReturn == null || toReturn.isEmpty()) {
			toReturn = new ArrayList<String>();
			String add = getLangYaml().getString(search);
			if (add != null) {
				toReturn.add(add);
			} else {
				toReturn.add("");
			}
		}
		return toReturn;
	}

}
