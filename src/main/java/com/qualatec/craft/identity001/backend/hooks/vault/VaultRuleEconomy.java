/*
 * Variable rule that applies only when a plugin named Vault is found and VaultHook reports economy
 * support; replace always yields no lines.
 */
package com.qualatec.craft.identity001.backend.hooks.vault;

import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.api.variables.VariableRule;

import org.bukkit.entity.Player;

public final class VaultRuleEconomy extends VariableRule {

	@Override
	public boolean rule(Player p) {
		// Vault's presence is checked first, so VaultHook is only asked about economy support when
		// Vault is loaded.
		if(Assets.getPlugin().getPluginManager().getPlugin("Vault") != null) {
			if(VaultHook.isEconomySupported()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public String[] replace(Player p, String line) {
		return new String[0];
	}

}
