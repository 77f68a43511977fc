/*
 * Manages named locations through a second word (add, remove, list, tp or title), each matched
 * against a set of aliases by Case. Each branch builds an ILocation for the name in args[2], with
 * a player where the action needs one, checks exists() and then acts, reporting through
 * sendMessage with the values map. Unmatched words end in WRONG_ARGS.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.ILocation;
import com.qualatec.craft.identity001.storage.enums.MessageType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SUB_Location extends AbstractSubcommand {

  public final static String NAME = "location";
  public final static String DESCRIPTION = "Custom locations system";
  public final static String PERMISSION = "command.location";
  public final static String USAGE = "/sm location <remove|tp|add|list> [location]";
  public final static String[] SHORTCUT = new String[] { "loc", "locaiton" };

  public SUB_Location(final CommandSender sender) {
    super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
  }

  public HashMap<String, String> values = new HashMap<String, String>();
  public ILocation loc;

  @Override
  public boolean run(final CommandSender sender, final String label, final String[] args)
      throws Exception {
    if (!(this.isAuthorized())) {
      this.sendMessage(MessageType.NO_PERMISSION, values);
      return true;
    }

    if (args.length == 1) {

      values.put("COMMAND", label);
      this.sendMessage(MessageType.LOCATION_USAGE, values);
      return true;

    }

    // Adding needs a player because the location is built from this.getPlayer(); a console sender
    // gets IN_GAME_ONLY.
    if (Case(args[1], new String[] { "set", "create", "add", "a" })) {
      if (!(sender instanceof Player)) {
        this.sendMessage(MessageType.IN_GAME_ONLY, values);
        return true;
      }

      if (args.length == 2) {
        this.sendMessage(MessageType.NO_LOCATION, values);
        return true;
      }

      values.put("0", args[2]);
      loc = new ILocation(args[2], this.getPlayer());

      // Existence is tested before setLocation writes, so the message tells whether an entry is
      // being replaced (RESET) or created (SET).
      if (loc.exists())
        this.sendMessage(MessageType.LOCATION_RESET, values);

      if (!loc.exists())
        this.sendMessage(MessageType.LOCATION_SET, values);

      loc.setLocation();

      return true;

    }

    if (Case(args[1], new String[] { "rem", "remove", "delete", "del" })) {

      if (args.length == 2) {
        this.sendMessage(MessageType.NO_LOCATION, values);
        return true;
      }
      values.put("0", args[2]);
      loc = new ILocation(args[2], null);
      if (!loc.exists()) {
        this.sendMessage(MessageType.UNKNOWN_LOCATION, values);
        return true;
      }

      // The message is sent before remove, while the entry still exists.
      this.sendMessage(MessageType.LOCATION_REMOVE, values);
      loc.remove();
      return true;

    }

    if (Case(args[1], new String[] { "list", "l", "amount", "blablabla" })) {

      // With no name or player, this ILocation only reads the whole collection.
      loc = new ILocation(null, null);

      if (loc.getLocations().isEmpty()) {
        this.sendMessage(MessageType.EMPTY_LOCATIONS, values);
        return true;
      }

      values.put("1", loc.list());

      values.put("0", ""
          + loc.getLocations().size());

      this.sendMessage(MessageType.LOCATION_LIST, values);
      return true;
    }

    // Three tokens teleport the sender; four teleport the player named in args[3], so "/sm
    // location tp spawn Steve" moves Steve to spawn.
    if (Case(args[1], new String[] { "tp", "warp", "teleport" })) {

      if (args.length == 2) {
        this.sendMessage(MessageType.NO_LOCATION, values);
        return true;
      }
      if (args.length == 3) {

        // A console sender must name a target, hence PLAYER_NAME.
        if (!(sender instanceof Player)) {
          this.sendMessage(MessageType.PLAYER_NAME, values);
          return true;
        }

        values.put("0", args[2]);

        loc = new ILocation(args[2], this.getPlayer());

        if (!loc.exists()) {

          this.sendMessage(MessageType.UNKNOWN_LOCATION, values);

          return true;
        }

        this.sendMessage(MessageType.LOCATION_TP, values);

        loc.teleport();

        return true;
      }

      if (Assets.getPlayer(args[3]) == null) {
        this.sendMessage(MessageType.UNKNOWN_PLAYER, values);
        return true;
      }

      // For another player "0" holds the player name and "1" the location, whereas in the
      // self-teleport case "0" is the location.
      values.put("0", args[3]);
      values.put("1", args[2]);
      loc = new ILocation(args[2], Assets.getPlayer(args[3]));
      if (!loc.exists()) {
        this.sendMessage(MessageType.UNKNOWN_LOCATION, values);
        return true;
      }
      loc.teleport();

      this.sendMessage(MessageType.LOCATION_TP_OTHER, values);
      return true;
    }

    // title requires, in order, a location name, an existing location, a title of head or foot,
    // and at least one further token; each missing piece has its own message.
    if (args[1].equalsIgnoreCase("title")) {

      if (args.length == 2) {

        this.sendMessage(MessageType.NO_LOCATION, values);

        return true;

      }

      if (!new ILocation(args[2], null).exists()) {

        this.sendMessage(MessageType.UNKNOWN_LOCATION, values);
        return true;

      }

      if (args.length == 3) {

        this.sendMessage(MessageType.NO_TITLE, values);
        return true;

      }
      if (!args[3].equalsIgnoreCase("head")
          && !args[3].equalsIgnoreCase("foot")) {

        this.sendMessage(MessageType.UNKNOWN_TITLE, values);

        return true;

      }
      if (args.length == 4) {
        this.sendMessage(MessageType.NO_LINE, values);
        return true;

      }

      values.put("0", args[2]);
      values.put("1", args[3]);

      // The line text comes from ChatUtil.Args starting at index 4 of args; in "/sm location title
      // spawn head Hello there" that index is the word after "head".
      new ILocation(args[2], null).setTitle(args[3], ChatUtil.Args(4, args));

      this.sendMessage(MessageType.LOCATION_TITLE, values);
      return true;

    }

    this.sendMessage(MessageType.WRONG_ARGS, values);
    return true;
  }

}
