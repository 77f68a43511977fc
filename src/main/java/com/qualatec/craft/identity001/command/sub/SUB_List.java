/*
 * Reports the configured items, all of them or only the enabled or disabled ones, as a count under
 * "0" and a ChatUtil-formatted listing under "1". A throwaway Item(null) serves as the accessor
 * for the whole collection, and a new one is built for each call to getSize or list.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Item;
import com.qualatec.craft.identity001.storage.enums.MessageType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_List extends AbstractSubcommand {

  public final static String NAME = "list";
  public final static String DESCRIPTION = "List of all the available items.";
  public final static String PERMISSION = "command.list";
  public final static String USAGE = "/sm list [enabled|disabled]";
  public final static String[] SHORTCUT = new String[] { "l", "items" };

  public SUB_List(final CommandSender sender) {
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

    // An empty collection ends the command before any filter argument is read.
    if (new Item(null).getSize() == 0) {
      this.sendMessage(MessageType.EMPTY, values);
      return true;
    }

    // No filter, or the word "items", gives the full listing: the count from getSize and the list
    // built with both flags true.
    if (args.length == 1) {
      Item item = new Item(args[0]);
      values.put("0", "" + item.getSize());
      values.put("1", ChatUtil.format(new Item(null).list(true, true)));
      this.sendMessage(MessageType.LIST, values);
      return true;
    }

    // list(false, true) feeds the enabled listing and list(true, false) the disabled one; each is
    // called twice, once for the size and once for formatting.
    if (args[1].equalsIgnoreCase("enabled")) {
      values.put("0", ""
          + new Item(null).list(false, true).size());
      values.put("1", ChatUtil.format(new Item(null).list(false, true)));
      this.sendMessage(MessageType.LIST_ENABLED, values);
      return true;
    }

    if (args[1].equalsIgnoreCase("disabled")) {
      values.put("0", ""
          + new Item(null).list(true, false).size());
      values.put("1", ChatUtil.format(new Item(null).list(true, false)));
      this.sendMessage(MessageType.LIST_DISABLED, values);
      return true;
    }

    if (args[1].equalsIgnoreCase("items")) {
      Item item = new Item(args[0]);
      values.put("0", "" + item.getSize());
      values.put("1", ChatUtil.format(new Item(null).list(true, true)));
      this.sendMessage(MessageType.LIST, values);
      return true;
    }
    this.sendMessage(MessageType.WRONG_ARGS, values);
    return true;
  }
}
