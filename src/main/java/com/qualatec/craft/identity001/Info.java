package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * This class is used to get information about the plugin from the
 * plugin.yml file.
 */

public class Info {

    private static SuperMenu plugin;
    /**
     * These values are read once, at class load, so the plugin description must be available when
     * Info is first used.
     */
    private static String name = SuperMenu.getPDF().getName();
    private static String version = SuperMenu.getPDF().getVersion();
    private static String website = SuperMenu.getPDF().getWebsite();
    private static List<String> authors = SuperMenu.getPDF().getAuthors();
    private static CommandSender sender;

    /**
     * Represents the current version of plugin.
     * 
     * <p>Check for the version at plugin.yml
     * 
     * {@link #getVersion()} Plugin version is in 'version' path.
     * 
     * @return a String.
     */

    public static String getVersion() {
        return version;
    }

    /**
     * Represents the website of plugin.
     * 
     * <p>Check for the website at plugin.yml
     * 
     * {@link #getWebsite()} Plugin website is in 'website' path.
     * 
     * @return a String
     */

    public static String getWebsite() {
        return website;
    }
    /**
     * Represents the name of plugin.
     * 
     * <p>Check for the name at plugin.yml.
     * 
     * {@link #getName()} Plugin name is in 'name' path.
     * 
     * @return a String
     */

    public static String getName() {
        // Square brackets are stripped, e.g. "[Name]" becomes "Name".
        return name.replace("[", "").replace("]", "");
    }

    /**
     * Represents the authors of plugin.
     * 
     * <p>Check for the authors at plugin.yml
     * 
     * {@link #getAuthors()} Plugin authors is in 'authors' path.
     * 
     * @return a String.
     */

    public static String getAuthors() {
        // List.toString gives "[a, b]", and stripping brackets leaves "a, b". Brackets inside
        // author names are removed as well.
        return authors.toString().replace("[", "").replace("]", "");
    }

    public static Map<String, Map<String, Object>> getCommands() {
        return SuperMenu.getPDF().getCommands();
    }

    /**
     * Writes to the static sender, which must already be set by sendInfo.
     */
    private static void sendMessage(String msg) {
        ChatUtil.sendMessage(msg, sender);
    }

    public static void sendInfo(CommandSender sender, String label) {
        // Static field, so concurrent callers share it. It must be set before any sendMessage
        // below.
        Info.sender = sender;
        String line = "&6]---------------------------------------[";
        ChatColor base = ChatColor.GREEN;
        ChatColor center = ChatColor.YELLOW;
        sendMessage(line);
        sendMessage("&6[I] " + base + " Plugin Name : " + center + getName());
        sendMessage("&6[I] " + base + " Plugin Version : " + center + "v"
                + getVersion());
        sendMessage("&6[I] " + base + " Plugin Developer : " + center
                + getAuthors());
        sendMessage(line);
        // The label replaces "<command>", e.g. label "sm" gives "/sm help".
        sendMessage("&6[I] " + base
                + " Command Usage: " + center + "/<command> help".replace("<command>", label));
        sendMessage(line);
    }

}
