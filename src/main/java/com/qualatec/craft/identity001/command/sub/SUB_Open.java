/*
 * Opens the menu through Opening.openMenu, either for the sender when no argument is given or for
 * the online player named in args[1].
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.Opening;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SUB_Open extends AbstractSubcommand {

  public final static String NAME = "open";
  public final static String DESCRIPTION = "Open the menu, Also open the menu for other.";
  public final static String PERMISSION = "command.open";
  public final static String USAGE = "/sm open [player] ";
  public final static String[] SHORTCUT = new String[] { "menu" };

  public SUB_Open(final CommandSender sender) {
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

    // Without a target the sender must be a player; a console is asked for a player name instead.
    if (args.length == 1) {
      if (sender instanceof Player) {
        Opening.openMenu(this.getPlayer());
        this.sendMessage(MessageType.OPEN, values);
        return true;

      }

      this.sendMessage(MessageType.PLAYER_NAME, values);
      return true;

    }

    // A null from Assets.getPlayer means no matching player, so nothing is opened.
    if (Assets.getPlayer(args[1]) == null) {

      this.sendMessage(MessageType.UNKNOWN_PLAYER, values);

      return true;

    }

    // The name is stored as typed rather than as the player's own name.
    values.put("0", args[1]);
    Opening.openMenu(Assets.getPlayer(args[1]));
    this.sendMessage(MessageType.OPEN_OTHER, values);
    return true;

  }
}
