/*
 * Variable rule that applies when VaultHook reports both permission and group support; replace
 * always yields no lines.
 */
package com.qualatec.craft.identity001.backend.hooks.vault;

import com.qualatec.craft.identity001.api.variables.VariableRule;

import org.bukkit.entity.Player;

public final class VaultRuleGroups extends VariableRule {

	@Override
	public boolean rule(Player p) {
        // Unlike the economy rule, this does not first look up the Vault plugin before asking
        // VaultHook.
        if(VaultHook.isPermissionsSupported() && VaultHook.hasGroupSupport()) {
        	return true;
        } else {
        	return false;
        }
	}

	@Override
	public String[] replace(Player p, String line) {
		return new String[0];
	}

}
