/*
 * Single method each subcommand implements so Commands can dispatch to it.
 */
package net.prisarix.plugins.cxp.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Commandable {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

}
