/*
 * Hands the menu item to one named online player or, with "*", to every online player, writing it
 * into the inventory slot read from the "menu-item.slot" config key. run checks permission first,
 * then the argument, and reports each outcome through sendMessage with the values map. Every path
 * returns true.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.ItemMaker;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SUB_Give extends AbstractSubcommand {

  public final static String NAME = "give";
  public final static String DESCRIPTION = "Give the menu item to players";
  public final static String PERMISSION = "command.give";
  public final static String USAGE = "/sm give [player|*]";
  public final static String[] SHORTCUT = new String[] { "giveitem", "gi", "give" };

  public SUB_Give(final CommandSender sender) {
    super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
  }

  public HashMap<String, String> values = new HashMap<String, String>();

  @Override
  public boolean run(final CommandSender sender, final String label, final String[] args)
      throws Exception {
    if (!(this.isAuthorized())) {
      this.sendMessage(MessageType.NO_PERMISSION, values);
      return true;
    }
    // A single token means no target was given after the subcommand word.
    if (args.length == 1) {
      this.sendMessage(MessageType.PLAYER_NAME, values);
      return true;
    }

    if (args[1].equalsIgnoreCase("*")) {
      if (Assets.getOnlinePlayers().size() == 0) {
        this.sendMessage(MessageType.NO_PLAYERS, values);
        return true;
      }
      // setItem replaces whatever already sits in the configured slot, and ItemMaker builds the
      // item separately for each player.
      for (final Player p : Assets.getOnlinePlayers()) {

        p.getInventory().setItem(Config.getInt("menu-item.slot"),
            ItemMaker.getMenuItem(p));

      }
      // The count is read again after the loop, so with three players online "0" becomes "3".
      values.put("0", "" + Assets.getOnlinePlayers().size());
      this.sendMessage(MessageType.GIVE_ALL, values);
      return true;
    }
    if (Assets.getPlayer(args[1]) == null) {
      this.sendMessage(MessageType.UNKNOWN_PLAYER, values);
      return true;
    }
    Player p = Assets.getPlayer(args[1]);
    // The message uses the player's own name rather than the argument as typed.
    values.put("0", p.getName());
    p.getInventory().setItem(Config.getInt("menu-item.slot"),
        ItemMaker.getMenuItem(p));
    this.sendMessage(MessageType.GIVE, values);
    return true;
  }
}
