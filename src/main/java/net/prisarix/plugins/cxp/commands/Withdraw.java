/*
 * Turns part of a player's stored balance in the plugin's JFile back into experience levels. The
 * requested amount must parse as a positive integer no larger than the stored value. The player
 * then gains that many levels and the entry is rewritten with the remainder. Unlike Deposit, no
 * money is charged.
 */
package net.prisarix.plugins.cxp.commands;

import net.prisarix.plugins.cxp.CXP;
import net.prisarix.plugins.cxp.JFile;
import net.prisarix.plugins.cxp.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Withdraw extends BaseCommand {

public Withdraw(String command, Commands cmds) {
	super(command, cmds);
}
	/**
	 * 
	 * Used for players to withdraw their stored levels
	 * 
	 * **/
	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		Player player = (Player) sender;
		String name = player.getName();
		CXP plugin = (CXP) cmds.getPlugin();
		JFile file = plugin.file;
		
		if (args.length != 2) {
			player.sendMessage(cmds.prefix + "Invalid number of arguments");
			return true;
		}
		
		Integer specified = Utils.testInt(args[1]);
		
		if (specified == null) {
			player.sendMessage(cmds.prefix + "Invalid argument: Integer expected");
			return true;
		}
		int i = specified;
		if (i < 1) {
			player.sendMessage(cmds.prefix + "Invalid argument: Integer must be greater than 0");
			return true;
		}
		// A player with no entry gets the same reply as one asking for more than is stored.
		if (!file.containsKey(name)) {
			player.sendMessage(cmds.prefix + "Invalid argument: Integer more than stored amount");
			return true;
		}
		int actual = Utils.testInt(file.getByKey(name));
		if (i > actual) {
			player.sendMessage(cmds.prefix + "Invalid argument: Integer more than stored amount");
			return true;
		}
		
		// A stored 10 with a withdrawal of 3 leaves 7 and adds 3 levels. Removing before adding
		// places the key last in the LinkedHashMap's order, and the change stays in memory until
		// save().
		int bal = actual - i;
		
		player.setLevel(player.getLevel() + i);
		file.remove(name);
		file.add(name + ":" + bal);
		player.sendMessage(cmds.prefix + "Successfully withdrew " + ChatColor.GOLD + i + ChatColor.RED +" levels. New balance is " + ChatColor.GOLD + bal);
		return true;
	}
}
