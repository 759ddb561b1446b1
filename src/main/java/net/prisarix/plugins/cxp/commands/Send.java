/*
 * Moves experience levels straight from the sender to another online player, without touching
 * stored balances or the economy. The target is looked up by name on the server, and the amount is
 * checked to be between 1 and the sender's current level. The sender then loses that many levels,
 * the target gains the same amount, and each gets a message.
 */
package net.prisarix.plugins.cxp.commands;

import net.prisarix.plugins.cxp.CXP;
import net.prisarix.plugins.cxp.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Send extends BaseCommand {

	public Send(String command,  Commands cmds) {
		super(command, cmds);
	}

	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		Player player = (Player) sender;
		CXP plugin = (CXP) cmds.getPlugin();
		
		if (args.length != 3) {
			player.sendMessage(cmds.prefix + "Incorrect number of arguments"); 
			return true;
		}
		
		String otherName = args[1];
		Player otherPlayer = plugin.getServer().getPlayer(otherName);
		if (otherPlayer == null) {
			player.sendMessage(cmds.prefix + "Could not find player '" + otherName + "'");
			return true;
		}
		
		// args[2] is the amount because args[0] is the subcommand word; a null result means it did
		// not parse.
		Integer specified = Utils.testInt(args[2]);
		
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
		
		// The target's level is read after the sender's is written, so sending to oneself nets
		// zero: at level 10, sending 3 drops the level to 7 and then brings it back to 10.
		player.setLevel(actual - i);
		otherPlayer.setLevel(otherPlayer.getLevel() + i);
		player.sendMessage(cmds.prefix + "Successfully sent " + ChatColor.GOLD + otherPlayer.getName() + " " + i + ChatColor.RED + " levels");
		otherPlayer.sendMessage(cmds.prefix + ChatColor.GOLD + player.getName() + ChatColor.RED + " has sent you " + ChatColor.GOLD + i + ChatColor.RED + " levels");
		return true;
	}

}
