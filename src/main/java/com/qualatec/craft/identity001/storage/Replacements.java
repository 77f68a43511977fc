/*
 * Turns configured text into display text by plain substring replacement. Replace(text, player)
 * fills player and server placeholders, then calls Replace(text), which swaps bracket tokens for
 * symbols and passes the result to ReplaceColors to turn & codes into colour sequences.
 * formatPlaceholders and addValues handle other tokens and are not called from this chain.
 * String.replace swaps every occurrence and is case-sensitive, so "[star]" stays as typed.
 */
package com.qualatec.craft.identity001.storage;

import com.qualatec.craft.identity001.Info;
import com.qualatec.craft.identity001.Item;
import com.qualatec.craft.identity001.util.BungeeUtil;
import com.qualatec.craft.identity001.util.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Replacements {
    /**
     * Example: "[<3] Hi [v]" becomes a heart, then " Hi ", then a check mark.
     */
    public static String Replace(String text) {
        text = text.replace("[>>]", "»");
        text = text.replace("[<3]", "❤");
        text = text.replace("[->]", "➡");
        text = text.replace("[v]", "✔");
        text = text.replace("[X]", "✖");
        text = text.replace("[x]", "✗");
        text = text.replace("[STAR]", "✩");
        text = text.replace("[PLANE]", "✈");
        text = text.replace("[SWORDS]", "⚔");
        text = text.replace("[->>]", "➜");
        text = text.replace("[<>]", "♺");
        text = text.replace("[SNOW]", "❄");
        text = text.replace("[MUSIC]", "♫");
        text = text.replace("[COIN]", "✪");
        text = text.replace("[I]", "▏");
        text = text.replace("[PEACE]", "✌");
        text = text.replace("[COFFE]", "☕");
        text = text.replace("[FULL-CUBE]", "⬛");
        text = text.replace("[EMPTY-CUBE]", "⬜");
        text = text.replace("[AXES]", "⚒");
    	text = text.replace("[NUKE]", "☣");
    	text = text.replace("[TM]", "™");
    	text = text.replace("[FLAG]", "⚑");
    	text = text.replace("[YENG-YANG]", "☯");
    	

        // Colours run last, so & codes that arrive through symbols or placeholders still convert;
        // a player name containing &c turns red.
        return ReplaceColors(text);
    }

    public static String Replace(String text, Player p) {
        text = text.replace("%name%", p.getName());
        text = text.replace("%player%", p.getName());
        text = text.replace("%displayname%", p.getDisplayName());
        text = text.replace("%hunger%", "" + p.getFoodLevel());
        // getHealth and getTime return numbers, so health prints like 20.0 and time is the world's
        // tick-based time of day rather than a clock time.
        text = text.replace("%health%", "" + p.getHealth());
        text = text.replace("%max_players%", "" + p.getServer().getMaxPlayers());
        text = text.replace("%online%", "" + p.getServer().getOnlinePlayers().size());
        text = text.replace("%motd%", p.getServer().getMotd());
        text = text.replace("%time%", "" + p.getWorld().getTime());
        text = text.replace("%world%", p.getWorld().getName());
        return Replace(text);
    }

    public static String formatPlaceholders(String path, Player p, Item item) {
        // The count is looked up through BungeeUtil by item.getServer(), with null as the first
        // argument.
        path = path.replace("%count%", "" + BungeeUtil.getCount(null, item.getServer()));
        return path;
    }

    public static String ReplaceColors(String text) {
        // Only the codes listed here convert; any other & pair, such as &n, is left as typed.
        text = text.replace("&0", ChatColor.BLACK + "");
        text = text.replace("&1", ChatColor.DARK_BLUE + "");
        text = text.replace("&2", ChatColor.DARK_GREEN + "");
        text = text.replace("&3", ChatColor.DARK_AQUA + "");
        text = text.replace("&4", ChatColor.DARK_RED + "");
        text = text.replace("&5", ChatColor.DARK_PURPLE + "");
        text = text.replace("&6", ChatColor.GOLD + "");
        text = text.replace("&7", ChatColor.GRAY + "");
        text = text.replace("&8", ChatColor.DARK_GRAY + "");
        text = text.replace("&9", ChatColor.BLUE + "");
        text = text.replace("&a", ChatColor.GREEN + "");
        text = text.replace("&b", ChatColor.AQUA + "");
        text = text.replace("&c", ChatColor.RED + "");
        text = text.replace("&d", ChatColor.LIGHT_PURPLE + "");
        text = text.replace("&e", ChatColor.YELLOW + "");
        text = text.replace("&f", ChatColor.WHITE + "");
        text = text.replace("&k", ChatColor.MAGIC + "");
        text = text.replace("&l", ChatColor.BOLD + "");
        text = text.replace("&m", ChatColor.STRIKETHROUGH + "");
        text = text.replace("&r", ChatColor.RESET + "");
        // Uppercase letters repeat the lowercase mappings, so &A and &a both give green.
        text = text.replace("&A", ChatColor.GREEN + "");
        text = text.replace("&B", ChatColor.AQUA + "");
        text = text.replace("&C", ChatColor.RED + "");
        text = text.replace("&D", ChatColor.LIGHT_PURPLE + "");
        text = text.replace("&E", ChatColor.YELLOW + "");
        text = text.replace("&F", ChatColor.WHITE + "");
        text = text.replace("&K", ChatColor.MAGIC + "");
        text = text.replace("&L", ChatColor.BOLD + "");
        text = text.replace("&M", ChatColor.STRIKETHROUGH + "");
        text = text.replace("&R", ChatColor.RESET + "");
        return text;
    }

    /**
     * Uses its own token set, with braces for values and [PREFIX] for the chat prefix. Since
     * Replace does not call it, callers must run it themselves when they want these tokens.
     */
    public static String addValues(String to) {
        to = to.replace("{PLAYERS-SIZE}", "" + Bukkit.getOnlinePlayers().size());
        to = to.replace("{PLUGIN-NAME}", Info.getName());
        to = to.replace("[PREFIX]", ChatUtil.prefix());
        return to;
    }

}
