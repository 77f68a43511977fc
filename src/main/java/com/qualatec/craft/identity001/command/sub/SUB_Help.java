/*
 * Shows one of three help pages chosen by the first argument, with page 1 when none is given. Each
 * page puts the current page under "0", the total of 3 under "1" and the invoking label under
 * "COMMAND" before sending its message.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Help extends AbstractSubcommand {

  public final static String NAME = "help";
  public final static String DESCRIPTION = "Shows the help pages..";
  public final static String PERMISSION = "command.help";
  public final static String USAGE = "/sm help [page]";
  public final static String[] SHORTCUT = new String[] { "?" };

  public SUB_Help(final CommandSender sender) {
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
    // Storing the label lets the help text show whichever alias the sender typed.
    values.put("COMMAND", label);
    if (args.length == 1) {
      values.put("0", "1");
      values.put("1", "3");
      this.sendMessage(MessageType.HELP_1, values);
      return true;
    }
    // Only "1", "2" or "3" match, so "/sm help 2" sends HELP_2 with "0"="2" and "1"="3", while "4"
    // or "abc" falls through to WRONG_ARGS.
    if (args[1].equalsIgnoreCase("1")) {

      values.put("0", args[1]);
      values.put("1", "3");
      this.sendMessage(MessageType.HELP_1, values);
      return true;
    }
    if (args[1].equalsIgnoreCase("2")) {

      values.put("0", args[1]);
      values.put("1", "3");
      this.sendMessage(MessageType.HELP_2, values);
      return true;
    }
    if (args[1].equalsIgnoreCase("3")) {

      values.put("0", args[1]);
      values.put("1", "3");
      this.sendMessage(MessageType.HELP_3, values);
      return true;
    }

    this.sendMessage(MessageType.WRONG_ARGS, values);

    return true;
  }
}
