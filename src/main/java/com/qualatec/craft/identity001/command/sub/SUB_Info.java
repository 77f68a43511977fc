/*
 * After the permission check, hands the sender and the typed label to Info.sendInfo, which
 * produces the output; the values map is used only for the permission message.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Info;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Info extends AbstractSubcommand {

  public final static String NAME = "Info";
  public final static String DESCRIPTION = "Info about the plugin.";
  public final static String PERMISSION = "command.Info";
  public final static String USAGE = "/sm Info ";
  public final static String[] SHORTCUT = new String[] { "infos", "information",
      "informations" };

  public SUB_Info(final CommandSender sender) {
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

    // Passing label gives Info the alias actually typed; nothing here reads args, so extra
    // arguments are ignored.
    Info.sendInfo(sender, label);
    return true;
  }
}
