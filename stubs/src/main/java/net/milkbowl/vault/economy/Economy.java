// Stand-in for Vault's economy service type, which no registry here serves. An economy plug-in
// registers its provider with the server's ServicesManager.
package net.milkbowl.vault.economy;

public interface Economy {
}
