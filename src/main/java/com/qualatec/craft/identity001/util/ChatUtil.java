/*
 * Chat helpers that send colored text to one player, a command sender, or every online player.
 * Most text passes through format, which translates '&' color codes and then runs
 * Replacements.Replace on the result. Before formatting, the sendMessage overloads put prefix() in
 * place of [PREFIX]. Titles use formatPlaceholders, which fills in %player% and, when
 * PlaceholderAPI is loaded, that plugin's placeholders. The class also joins command arguments,
 * sends clickable text through a console tellraw, maps names to ChatColor values and compares
 * strings while ignoring color; none of these methods share state.
 */
package com.qualatec.craft.identity001.util;

import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.api.ActionBarAPI;
import com.qualatec.craft.identity001.log.LoggerManager;
import com.qualatec.craft.identity001.storage.Replacements;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ChatUtil implements Listener {
   
   /**
    * Title and subtitle each go through formatPlaceholders for the same player, so both get
    * %player%, PlaceholderAPI and color handling.
    */
   public static void sendText(String top, String foot, Player p) {
      p.sendTitle(formatPlaceholders(top, p), formatPlaceholders(foot, p));
   }
   
   /**
    * Empty lines are skipped and not sent. Every other line has each {key} replaced by its value,
    * so "Hi {name}" with name=Steve gives "Hi Steve". The line is then color-formatted and passed
    * through Replacements.addValues.
    */
   public static void sendParsedMessage(List<String> messages, HashMap<String, String> values, CommandSender sender) {
      for (String msg : messages) {
         String message = msg;
         if (!message.equalsIgnoreCase("")) {
            for (String key : values.keySet()) {
               // Pattern.quote and Matcher.quoteReplacement make the braces in the key and any $
               // or \ in the value literal; without them "{" would be read as regex syntax and
               // "$5" as a group reference.
               message = message.replaceAll(Pattern.quote("{" + key + "}"), Matcher.quoteReplacement(values.get(key)));
            }
            sender.sendMessage(Replacements.addValues(ChatUtil.format(message)));
         }
      } 
   }
   
   /**
    * Sends 300 empty lines in all (two on each of 150 passes), which pushes earlier chat out of
    * view for every online player.
    */
   public static void clear() {
      for (int i = 0; i < 150; i++) {
         Bukkit.broadcastMessage("");
         Bukkit.broadcastMessage("");
      }
   }
   
   public static void sendMessage(String message, Player p) {
      message = message.replace("[PREFIX]", ChatUtil.prefix());
      p.sendMessage(ChatUtil.format(message));
   }
   
   /**
    * Sends the same 300 blank lines as clear, but to this one player only.
    */
   public static void clearTarget(Player target) {
      for (int i = 0; i < 150; i++) {
         target.sendMessage("");
         target.sendMessage("");
      }
   }
   
   public static void sendBroadcast(String message) {
      Bukkit.getServer().broadcastMessage(ChatUtil.format(message));
   }
   
   public static void sendMessage(String message, CommandSender sender) {
      message = message.replace("[PREFIX]", ChatUtil.prefix());
      sender.sendMessage(ChatUtil.format(message));
   }
   
   /**
    * Joins args from index start with single spaces: {"a","b","c"} from 1 gives "b c". An index
    * at or past the end gives "".
    */
   public static String Args(int start, String[] args) {
      StringBuilder sb = new StringBuilder();
      for (int i = start; i < args.length; i++) {
         sb.append(args[i]).append(" ");
      }
      return sb.toString().trim();
   }
   
   /**
    * Joins the arguments the same way Args does, then runs Replacements.Replace on the result. No
    * '&' color translation is done here.
    */
   public static String parsedArgs(int start, String[] args) {
      StringBuilder sb = new StringBuilder();
      for (int i = start; i < args.length; i++) {
         sb.append(args[i]).append(" ");
      }
      return Replacements.Replace(sb.toString().trim());
   }
   
   /**
    * The console runs tellraw, so s must be a valid JSON text component for the named player.
    */
   private static void sendRaw(Player p, String s) {
      Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + p.getName() + " " + s);
   }
   
   public static void sendClick(String command, String design, Player p) {
      // design and command are pasted into the JSON unchanged, and a slash is put in front of
      // command, so pass it without one: "spawn" runs "/spawn" when clicked.
      sendRaw(p, "[\"\",{\"text\":\"" + design + "\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/" + command + "\"}}]");
   }
   
   public static String format(List<String> list) {
      // Builds on List.toString and then strips every bracket, so ["a","b"] gives "a, b"; brackets
      // inside the elements are removed as well.
      return list.toString().replace("[", "").replace("]", "");
   }
   
   public static String format(String message) {
      // Color codes are translated first, so any '&' codes that appear only after
      // Replacements.Replace stay untranslated.
      return Replacements.Replace(ChatColor.translateAlternateColorCodes('&', message));
   }
   
   /**
    * When the "prefix" config value is missing this returns the text "prefix not found." rather
    * than null. Colors are not translated here; sendMessage formats the whole message afterwards.
    */
   public static String prefix() {
      String prefix = Config.getString("prefix");
      if (prefix == null) {
         return "prefix not found.";
      }
      return Replacements.Replace(prefix);
   }
   
   private static boolean equals(String path, String equal) {
      return path.equalsIgnoreCase(equal);
   }
   
   /**
    * Compares the input, ignoring case, against '&' codes and names from top to bottom, and the
    * first match wins: "Gold" or "&6" gives GOLD. Style codes such as &l and &n are accepted too.
    */
   public static ChatColor colorParse(String path) {
      if (equals(path, "&b") || equals(path, "light blue") || equals(path, "aqua")|| equals(path, "light_blue")) {
         return ChatColor.AQUA;
      }
      if (equals(path, "&0") || equals(path, "black") || equals(path, "dark")) {
         return ChatColor.BLACK;
      }
      if (equals(path, "&9") || equals(path, "blue") || equals(path, "smooth_blue")) {
         return ChatColor.BLUE;
      }
      if (equals(path, "&l") || equals(path, "bold") || equals(path, "smooth")) {
         return ChatColor.BOLD;
      }
      if (equals(path, "&3") || equals(path, "dark_aqua") || equals(path, "smooth_aqua")) {
         return ChatColor.DARK_AQUA;
      }
      if (equals(path, "&1") || equals(path, "dark_blue") || equals(path, "dblue")) {
         return ChatColor.DARK_BLUE;
      }
      if (equals(path, "&8") || equals(path, "dark_gray") || equals(path, "smooth_gray")) {
         return ChatColor.DARK_GRAY;
      }
      if (equals(path, "&2") || equals(path, "dark_green") || equals(path, "smooth_green")) {
         return ChatColor.DARK_GREEN;
      }
      if (equals(path, "&5") || equals(path, "dark_purple") || equals(path, "purple")) {
         return ChatColor.DARK_PURPLE;
      }
      if (equals(path, "&4") || equals(path, "dark_red") || equals(path, "smooth_red")) {
         return ChatColor.DARK_RED;
      }
      if (equals(path, "&6") || equals(path, "gold") || equals(path, "orange")) {
         return ChatColor.GOLD;
      }
      if (equals(path, "&7") || equals(path, "gray") || equals(path, "light_gray")) {
         return ChatColor.GRAY;
      }
      if (equals(path, "&a") || equals(path, "green") || equals(path, "lime") || equals(path, "light_green")) {
         return ChatColor.GREEN;
      }
      if (equals(path, "&o") || equals(path, "italic")) {
      return ChatColor.ITALIC;
      }
      if (equals(path, "&d") || equals(path, "pink") || equals(path, "light_purple")) {
         return ChatColor.LIGHT_PURPLE;
      }
      if (equals(path, "&k") || equals(path, "magic") || equals(path, "random")) {
         return ChatColor.MAGIC;
      }
      if (equals(path, "&c") || equals(path, "red") || equals(path, "light_red")) {
         return ChatColor.RED;
      }
      if (equals(path, "&m") || equals(path, "throw") || equals(path, "strikethrough")) {
         return ChatColor.STRIKETHROUGH;
      }
      if (equals(path, "&n") || equals(path, "under") || equals(path, "underline")) {
         return ChatColor.UNDERLINE;
      }
      if (equals(path, "&f") || equals(path, "white") || equals(path, "light")) {
         return ChatColor.WHITE;
      }
      if (equals(path, "&e") || equals(path, "yellow") || equals(path, "lemon")) {
         return ChatColor.YELLOW;
      }
      // Unknown names fall back to RESET
      return ChatColor.RESET;
   }
   
   /**
    * %player% is replaced first. PlaceholderAPI runs and an info line is logged on each call, but
    * only while that plugin is loaded. The text is color-formatted last.
    */
   public static String formatPlaceholders(String name, Player player) {
	   name = name.replace("%player%", player.getName());
	   if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
		   name = PlaceholderAPI.setPlaceholders(player, name);
		   new LoggerManager().info("&aFound 'PlaceholderAPI' conecting to the plugin.");
	   }
	   name.replace("%player%", name);
	   return format(name);
   }
   
   public static void sendBarMessage(Player player, String message) {
	   // ActionBarAPI takes the message before the player, the opposite of this method's parameter
	   // order.
	   ActionBarAPI.sendBarMessage(message, player);
   }
   
   /**
    * Colors are stripped from x and from each candidate before a case-insensitive comparison, so
    * "Yes" with a green color code matches "yes". An empty array gives false.
    */
   public static boolean match(String x, String[] split) {
      String xx = ChatColor.stripColor(x);
      for (String y : split) {
          String yy = ChatColor.stripColor(y);
          if (xx.equalsIgnoreCase(yy)) {
              return true;
          }
      }
      return false;
  }
}
