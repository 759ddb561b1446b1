// Stand-in for the Bukkit API's Player: the members CXP calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();

	int getLevel();

	void setLevel(int level);

	boolean hasPermission(String name);
}
