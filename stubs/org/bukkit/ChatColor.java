// Stand-in for the Bukkit API's ChatColor (the Bukkit API is not served here): the colours CXP uses.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
