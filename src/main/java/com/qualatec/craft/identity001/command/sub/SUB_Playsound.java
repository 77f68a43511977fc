/*
 * Plays a named sound to the sender or to another online player. The sound name is checked with
 * Sounds.isSound before the target is resolved, so a bad sound is reported even when the player
 * name is also wrong. Exceptions thrown by Sounds.play are caught and logged to the console under
 * the sender's name, and the sender then gets no reply.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.Sounds;
import com.qualatec.craft.identity001.log.LoggerManager;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SUB_Playsound extends AbstractSubcommand {

  public final static String NAME = "playsound";
  public final static String DESCRIPTION = "Play a sound, Also play a sound for other.";
  public final static String PERMISSION = "command.playsound";
  public final static String USAGE = "/sm playsound <sound> [player] ";
  public final static String[] SHORTCUT = new String[] { "ps", "play" };

  public SUB_Playsound(final CommandSender sender) {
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
      this.sendMessage(MessageType.NO_SOUND, values);
      return true;
    }
    if (!Sounds.isSound(args[1])) {
      this.sendMessage(MessageType.INVAILD_SOUND, values);
      return true;
    }

    // Two tokens target the sender, which works only for a player; a console gets PLAYER_NAME.
    if (args.length == 2) {
      if (sender instanceof Player) {
        try {
          values.put("0", args[1]);
          Sounds.play(args[1], this.getPlayer());
          this.sendMessage(MessageType.PLAY_SOUND, values);
          return true;
        } catch (final Exception ex) {

          // The success message is skipped because play threw before it was sent.
          new LoggerManager().consoleMessage("&c" + sender.getName()
              + " &chas played an invaild sound.");

          return true;
        }
      }
      this.sendMessage(MessageType.PLAYER_NAME, values);
      return true;
    }

    if (Assets.getPlayer(args[2]) == null) {
      this.sendMessage(MessageType.UNKNOWN_PLAYER, values);
      return true;
    }
    try {
      // "0" is the sound and "1" the target name as typed.
      values.put("0", args[1]);
      values.put("1", args[2]);
      Sounds.play(args[1], Assets.getPlayer(args[2]));
      this.sendMessage(MessageType.PLAY_SOUND_OTHER, values);
      return true;
    } catch (final Exception ex) {

      new LoggerManager().consoleMessage("&c" + sender.getName()
          + " &chas played an invaild sound.");
      return true;
    }
  }
}
