// Stand-in for Vault's Economy (Vault's API is not served here): the members CXP calls.
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);

	EconomyResponse withdrawPlayer(String playerName, double amount);
}
