// Stand-in for Vault's EconomyResponse: what a transaction moved and the balance it left.
package net.milkbowl.vault.economy;

public class EconomyResponse {
	public final double amount;
	public final double balance;

	/**
	 * Vault's constructor also takes a response type and an error message, which this one leaves
	 * out.
	 */
	public EconomyResponse(double amount, double balance) {
		this.amount = amount;
		this.balance = balance;
	}
}
