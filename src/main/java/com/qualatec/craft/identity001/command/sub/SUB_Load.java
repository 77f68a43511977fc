/*
 * Checks that a named item exists, replies LOADING at once and then, after a random delay,
 * rebuilds the item and reports whether it carries a type id and a slot. The delayed task runs on
 * the server thread through the Bukkit scheduler and writes into the same values field, so the
 * result message arrives well after run has returned true.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.Item;
import com.qualatec.craft.identity001.storage.enums.MessageType;
import com.qualatec.craft.identity001.util.MathUtil;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Load extends AbstractSubcommand {

  public final static String NAME = "load";
  public final static String DESCRIPTION = "Open the menu, Also open the menu for other.";
  public final static String PERMISSION = "command.open";
  public final static String USAGE = "/sm open [player] ";
  public final static String[] SHORTCUT = new String[] { "menu" };

  public SUB_Load(final CommandSender sender) {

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

    if (args.length == 1) {

      this.sendMessage(MessageType.NO_ITEM, values);

      return true;

    }

    // The existence check runs up front, so only known items reach the scheduled task.
    if (!Assets.getItem(args[1]).exists()) {

      this.sendMessage(MessageType.UNKNOWN, values);

      return true;

    }

    // Check the item after a random delay of 1 to 6 seconds
    Assets.getScheduler().scheduleSyncDelayedTask(Assets.getPlugin(),
        new Runnable() {
          @Override
          public void run() {
            final Item item = new Item(args[1]);

            // Type id is tested before slot, so an item lacking both reports "TypeId" under "0".
            if (!item.hasTypeId()) {
              values.put("0", "TypeId");
              SUB_Load.this.sendMessage(
                  MessageType.LOAD_FAILD, values);
              return;
            }

            if (!item.hasSlot()) {
              values.put("0", "Slot");
              SUB_Load.this.sendMessage(
                  MessageType.LOAD_FAILD, values);
              return;
            }

            // Reaching this test means both earlier checks passed.
            if (item.hasSlot() && item.hasTypeId()) {
              SUB_Load.this.sendMessage(
                  MessageType.LOAD_SUCCESS, values);
              return;
            }

          }
        }, MathUtil.getRandom(1, 6) * 20L);
    // LOADING goes out before the task fires; the delay is the random value times 20 ticks, so a
    // roll of 3 waits 60 ticks.
    this.sendMessage(MessageType.LOADING, values);
    return true;
  }
}
