/*
 * Answers which Vault services are registered with the server: an economy or permission service
 * counts as supported when the services manager holds a registration for it, and group support is
 * read from the registered permission provider.
 */
package com.qualatec.craft.identity001.backend.hooks.vault;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;

/**
 * Answers from the Vault services registered with the server.
 */
public class VaultHook {

	public static boolean isEconomySupported() {
		return Bukkit.getServicesManager().getRegistration(Economy.class) != null;
	}

	public static boolean isPermissionsSupported() {
		return Bukkit.getServicesManager().getRegistration(Permission.class) != null;
	}

	/**
	 * Only when isPermissionsSupported holds.
	 */
	public static boolean hasGroupSupport() {
		return Bukkit.getServicesManager().getRegistration(Permission.class).getProvider().hasGroupSupport();
	}
}
