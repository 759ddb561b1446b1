/*
 * Trades a player's experience levels, plus a configured price per level paid through the plugin's
 * economy, for a stored balance kept in the plugin's JFile. The amount must be a positive integer
 * no larger than the player's current level, and the cost must be affordable, before anything
 * changes. Then money is withdrawn, levels are lowered, and the stored entry is replaced with the
 * old value plus the amount.
 */
package net.prisarix.plugins.cxp.commands;

import net.prisarix.plugins.cxp.CXP;
import net.prisarix.plugins.cxp.JFile;
import net.prisarix.plugins.cxp.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Deposit extends BaseCommand {

	/**
	 * Instantiated through the Commands.class
	 * **/
public Deposit(String command, Commands cmds) {
	super(command, cmds);
}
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
		int actual = player.getLevel();
		if (i > actual) {
			player.sendMessage(cmds.prefix + "Invalid argument: Integer more than actual levels");
			return true;
		}
		// The price scales per level: a depositPrice of 2.5 with 4 levels gives 10.0.
		double moneyNeeded = plugin.getConfig().getDouble("depositPrice") * i;
		if (plugin.econ.getBalance(name) < moneyNeeded) {
			player.sendMessage(cmds.prefix + "Invalid argument: Would cost " + moneyNeeded + " to deposit; you have " + plugin.econ.getBalance(name));
			return true;
		}
		plugin.econ.withdrawPlayer(name, moneyNeeded);
		player.setLevel(actual - i);
		
		// With a stored "6" and a deposit of 4, bal becomes 10. Removing and then adding replaces
		// the entry, and the ":" must match JFile's separator because add splits on it. The change
		// lives only in memory until save() is called.
		int bal = i;
		if (file.containsKey(name)) {
			bal += Utils.testInt(file.getByKey(name));
			file.remove(name);
		}
		file.add(name + ":" + bal);
		player.sendMessage(cmds.prefix + "Successfully deposited " + ChatColor.GOLD + i + ChatColor.RED +" levels. New balance: " + ChatColor.GOLD + bal + ChatColor.RED + ". You were charged " + ChatColor.GOLD + moneyNeeded + ChatColor.RED + " for the transaction.");
		return true;
	}
}
