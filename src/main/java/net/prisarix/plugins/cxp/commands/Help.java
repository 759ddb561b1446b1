/*
 * Sends the fixed list of CXP subcommand usages, one chat line per array entry. Commands also
 * routes a bare /cxp here, so args may be empty and are never read.
 */
package net.prisarix.plugins.cxp.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class Help extends BaseCommand {

public Help(String command, Commands cmds) {
	super(command, cmds);
}
/*
 * 
 * Gives help for the rest of the commands if the args.length == 0
 * 
 * */
	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		// The parentheses around <playerName> mark it as optional, matching Balance.
		String[] message = new String[]{cmds.prefix + "Help files for CXP: ",
				ChatColor.RED + "/cxp deposit <amount>",
				ChatColor.RED + "/cxp withdraw <amount>",
				ChatColor.RED + "/cxp send <playerName> <amount>",
				ChatColor.RED + "/cxp top",
				ChatColor.RED + "/cxp balance (<playerName>)"
		};
		sender.sendMessage(message);
		return true;
	}

}
