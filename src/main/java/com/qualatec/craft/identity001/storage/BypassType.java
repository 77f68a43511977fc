/*
 * Decides whether the menu-item rules apply to a player, using the mode in config key
 * menu-item.bypass-type. The player is exempt (false) when they match the mode: creative for
 * "gmc", survival for "gms", adventure for "gma", op for "op", non-op for "deop", or anyone for
 * "all".
 */
package com.qualatec.craft.identity001.storage;

import com.qualatec.craft.identity001.Config;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class BypassType {

    public static boolean isPlayer(Player p) {
        // Modes are compared case-insensitively, and an unrecognised value matches no check, so
        // every player gets true.
        final String bypass = Config.getString("menu-item.bypass-type");

        if (bypass.equalsIgnoreCase("gmc") && p.getGameMode() == GameMode.CREATIVE) {
            return false;
        }

        if (bypass.equalsIgnoreCase("gms") && p.getGameMode() == GameMode.SURVIVAL) {
            return false;
        }
        if (bypass.equalsIgnoreCase("gma") && p.getGameMode() == GameMode.ADVENTURE) {
            return false;
        }

        if (bypass.equalsIgnoreCase("op") && p.isOp()) {
            return false;
        }

        if (bypass.equalsIgnoreCase("deop") && !p.isOp()) {
            return false;
        }

        if (bypass.equalsIgnoreCase("all")) {
            return false;
        }
        return true;
    }

}
