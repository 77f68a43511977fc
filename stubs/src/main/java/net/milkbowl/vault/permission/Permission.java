// Stand-in for Vault's permission service type, which no registry here serves. A permission plug-in
// registers its provider with the server's ServicesManager.
package net.milkbowl.vault.permission;

public abstract class Permission {

	public abstract boolean hasGroupSupport();
}
