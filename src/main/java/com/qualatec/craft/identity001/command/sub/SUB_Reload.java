/*
 * Re-reads the configuration through Config.reload once the sender passes the permission check,
 * then confirms with RELOADED.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Reload extends AbstractSubcommand {

  public final static String NAME = "reload";
  public final static String DESCRIPTION = "Reload the config files.";
  public final static String PERMISSION = "command.reload";
  public final static String USAGE = "/sm reload";
  public final static String[] SHORTCUT = new String[] { "rl" };

  public SUB_Reload(final CommandSender sender) {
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
    // RELOADED is sent only if reload returns normally; an exception propagates out of run.
    Config.reload();
    this.sendMessage(MessageType.RELOADED, values);
    return true;
  }
}
