package net.prisarix.plugins.cxp.commands;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Maps a lower-case subcommand name to its handler. Handlers add themselves from their own
 * constructors.
 */
public class Commands extends HashMap<String, BaseCommand> {
	private static final long serialVersionUID = 1L;
	public String prefix = ChatColor.GOLD + "[" + ChatColor.RED + "CXP" + ChatColor.GOLD + "]" + ChatColor.RED + ": ";
	private Plugin plugin;
	private String name;
	
	public Commands(Plugin plugin, String name) {
		this.plugin = plugin;
		this.name = name;
	}
	
	public void registerCommands(String[] cmds) throws ClassNotFoundException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Class<?> clazz;
		for (String s : cmds) {
			// The key is the last segment of the class name, lower-cased. For example,
			// "net.prisarix.plugins.cxp.commands.Deposit" becomes "deposit".
			String[] split = s.split("\\.");
			clazz = Class.forName(s);
			Constructor<?>[] co = clazz.getDeclaredConstructors();
			// Only co[0] is used, and declared constructor order is not specified, so each class
			// needs exactly one constructor taking (String, Commands).
			co[0].setAccessible(true);
			co[0].newInstance(split[split.length - 1].toLowerCase(), this);
		}
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase(name)) {
			String choice = null;
			/**
			 * Ensure that this is used by a player
			 * **/
			if (!(sender instanceof Player)) {
				sender.sendMessage(this.prefix + "Player only command!");
				return true;
			}
			
			if (!((Player)sender).hasPermission("cxp.all")) {
				sender.sendMessage(prefix + "You do not have permission currently");
				return true;
			}
			
			/**
			 * Look up the given subcommand; plain /cxp falls back to help
			 * **/
			if (args.length != 0) {
				/**
				 * Iterate through the subcommands to see if the subcommand matches any saved
				 * values
				 * **/
				for (String s : keySet()) {
					// Matching ignores case, so "DEPOSIT" reaches the handler stored as "deposit".
					if (args[0].equalsIgnoreCase(s)) {
						choice = s;
						break;
					}
				}
				/**
				 * If no subcommands found by this point, then the player entered an invalid command
				 * **/
				if (choice == null) {
					sender.sendMessage(prefix + "Command '" + args[0] + "' not recognized!");
					return true;
				}
			} else {
				// A handler registered as "help" is required here, otherwise get returns null.
				choice = "help";
			}
			// args is passed unchanged, so handlers count the subcommand name as args[0].
			return get(choice).onCommand(sender, cmd, label, args);
		}
		// False reports that this command was not handled here.
		return false;
	}
	
	public Plugin getPlugin() {
		return plugin;
	}
}
