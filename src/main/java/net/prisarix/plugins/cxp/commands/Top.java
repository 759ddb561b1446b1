/*
 * Lists stored balances from the plugin's JFile, showing at most a configured number of entries.
 * Entries appear in the iteration order of the map Utils.sort builds from a copy of the contents.
 * The limit is read from config once, when the command is constructed, so later config changes do
 * not affect an existing instance.
 */
package net.prisarix.plugins.cxp.commands;

import java.util.LinkedHashMap;

import net.prisarix.plugins.cxp.CXP;
import net.prisarix.plugins.cxp.JFile;
import net.prisarix.plugins.cxp.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Top extends BaseCommand {
	private int LENGTH;

	public Top(String command,  Commands cmds) {
		super(command, cmds);
		LENGTH = cmds.getPlugin().getConfig().getInt("cxpTopNumberOfPlayersToShow");
	}

	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		Player player = (Player) sender;
		CXP plugin = (CXP) cmds.getPlugin();
		JFile file = plugin.file;
		
		if (args.length != 1) {
			player.sendMessage(cmds.prefix + "Incorrect number of arguments"); 
			return true;
		}
		
		if (file.getContentsSplit().isEmpty()) {
			player.sendMessage(cmds.prefix + "Nobody has deposited anything yet.");
			return true;
		}
		LinkedHashMap<String, Integer> map = Utils.sort(file.getContentsSplit());
		
		// With fewer entries than the limit, the header shows the real count and every entry gets
		// a line: 3 entries with a limit of 10 make a 4-line array.
		if (map.size() < LENGTH) {
			String[] messages = new String[map.size() + 1];
			messages[0] = cmds.prefix + "Top " + ChatColor.GOLD + map.size() + ChatColor.RED + " balances: ";
			int i = 1;
			for (String s : map.keySet()) {
				messages[i] = ChatColor.RED + s + ": " + ChatColor.GOLD + map.get(s);
				i++;
			}
			player.sendMessage(messages);
			return true;
		}
		
		// Otherwise slot 0 holds the header and slots 1 to LENGTH fill in order. The loop stops
		// once i passes LENGTH, so the array is never overrun; with LENGTH 5 and 8 entries, only
		// the first 5 are sent.
		String[] messages = new String[LENGTH + 1];
		messages[0] = cmds.prefix + "Top " + ChatColor.GOLD + LENGTH + ChatColor.RED + " balances: ";
		int i = 1;
		for (String s : map.keySet()) {
			messages[i] = ChatColor.RED + s + ": " + ChatColor.GOLD + map.get(s);
			i++;
			if (i > LENGTH)
				break;
		}
		player.sendMessage(messages);
		return true;
	}

}
