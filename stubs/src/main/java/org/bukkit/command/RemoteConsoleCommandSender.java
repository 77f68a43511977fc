// Stand-in for the Bukkit API's RemoteConsoleCommandSender (the stand-in server has no remote console).
package org.bukkit.command;

public interface RemoteConsoleCommandSender extends CommandSender {
}
