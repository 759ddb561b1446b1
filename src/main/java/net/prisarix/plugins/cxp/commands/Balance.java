/*
 * Reports a stored level balance from the plugin's JFile without changing anything. With only the
 * subcommand word it looks up the sender's own name, and with one more argument it looks up that
 * name instead. A name with no entry gets a "no deposits yet" reply rather than a value.
 */
package net.prisarix.plugins.cxp.commands;

import net.prisarix.plugins.cxp.CXP;
import net.prisarix.plugins.cxp.JFile;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Balance extends BaseCommand {

public Balance(String command,  Commands cmds) {
	super(command, cmds);
}
	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		// The cast holds when called through Commands, which turns away non-player senders before
		// dispatching.
		Player player = (Player) sender;
		String name = player.getName();
		CXP plugin = (CXP) cmds.getPlugin();
		JFile file = plugin.file;
		
		if ((args.length != 1) && 
			(args.length != 2)) {
			player.sendMessage(cmds.prefix + "Invalid number of arguments"); 
			return true;
		}
		
		if (args.length == 1) {
			if (!file.containsKey(name)) {
				player.sendMessage(cmds.prefix + "You have not made any deposits yet");
				return true;
			}
			player.sendMessage(cmds.prefix + "Your balance is " + ChatColor.GOLD + file.getByKey(name));
		} else {
			String otherName = args[1];
			if (!file.containsKey(otherName)) {
				player.sendMessage(cmds.prefix + otherName + " has not made any deposits yet");
				return true;
			}
			player.sendMessage(cmds.prefix + otherName + "'s balance is " + ChatColor.GOLD + file.getByKey(otherName));
		}
		return true;
	}
}
