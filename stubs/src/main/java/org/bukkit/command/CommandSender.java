// Stand-in for the Bukkit API's CommandSender; the stand-in server's console and players implement it.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
