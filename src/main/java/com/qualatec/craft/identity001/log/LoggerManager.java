/*
 * Sends plugin messages to the server console, one line per argument. consoleMessage and warn go
 * through the console sender with ChatUtil.prefix and ChatUtil.format; info and severe use the
 * server logger with the prefix plus a space; warning uses the logger with the plugin name in
 * brackets. Each argument is turned into text with toString, so a null argument throws.
 */
package com.qualatec.craft.identity001.log;

import com.qualatec.craft.identity001.Info;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.logging.Level;

import org.bukkit.Bukkit;

public class LoggerManager
{
	/**
	 * Send a message to console by calling this method.
	 */
	public void consoleMessage(final Object... messages)
	{
		if (messages.length == 0)
		{
			// With no arguments only the prefix is logged, with the stack trace array passed as
			// message parameters; the loop below then does nothing.
			Bukkit.getServer().getLogger().log(Level.INFO, ChatUtil.prefix(), new Throwable().getStackTrace());
		}

		for (Object message : messages)
		{
			// The space is added before formatting, so "&aReady" is sent as the prefix followed by
			// a green " Ready".
			Bukkit.getServer().getConsoleSender().sendMessage(ChatUtil.prefix() + ChatUtil.format(" " + message.toString()));
		}
	}

	/**
	 * Display an information in the console.
	 */
	public void info(final Object... messages)
	{
		if (messages.length == 0)
		{
			Bukkit.getServer().getLogger().log(Level.INFO, prefix(), new Throwable().getStackTrace());
		}

		for (Object message : messages)
		{
			Bukkit.getServer().getLogger().log(Level.INFO, prefix() + message.toString(), new Throwable().getStackTrace());
		}
	}

	/**
	 * Display big error in the console by calling this method.
	 */
	public void severe(final Object... messages)
	{
		if (messages.length == 0)
		{
			Bukkit.getServer().getLogger().log(Level.SEVERE, prefix(), new Throwable().getStackTrace());
		}

		for (Object message : messages)
		{
			Bukkit.getServer().getLogger().log(Level.SEVERE, prefix() + message.toString(), new Throwable().getStackTrace());
		}
	}

	/**
	 * Send a warning to console by calling this method.
	 */
	public void warn(final Object... messages)
	{
		if (messages.length == 0)
		{
			Bukkit.getServer().getLogger().log(Level.INFO, ChatUtil.prefix(), new Throwable().getStackTrace());
		}

		for (Object message : messages)
		{
			// The &c goes before the message, so the text is red unless it sets its own colour
			// code.
			Bukkit.getServer().getConsoleSender().sendMessage(ChatUtil.prefix() + ChatUtil.format(" &c" + message.toString()));
		}

	}

	/**
	 * Send a warning to console by calling this method.
	 */
	public void warning(final Object... messages)
	{
		if (messages.length == 0)
		{
			// Uses the bracketed name from Info rather than ChatUtil.prefix.
			Bukkit.getServer().getLogger().log(Level.WARNING, "[" + Info.getName() + "] ", new Throwable().getStackTrace());
		}

		for (Object message : messages)
		{
			Bukkit.getServer().getLogger().log(Level.WARNING, "[" + Info.getName() + "] " + message.toString(), new Throwable().getStackTrace());
		}
	}

	private String prefix()
	{
		return ChatUtil.prefix() + " ";
	}
}
