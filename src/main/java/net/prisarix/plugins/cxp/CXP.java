/*
 * Starts the plug-in: it writes the default config, takes the Economy provider from the services
 * manager, and opens balances.txt in the data folder as name:value lines. It then registers the
 * six subcommands with Commands by class name, and Commands answers every /cxp after that. On
 * disable the balances are written back.
 */
package net.prisarix.plugins.cxp;

import java.io.File;
import java.io.IOException;

import net.milkbowl.vault.economy.Economy;
import net.prisarix.plugins.cxp.commands.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: loads the config and the balances file, takes the economy that the
 * server registers, and hands /cxp to Commands.
 */
public class CXP extends JavaPlugin {
	public JFile file;
	public Economy econ;
	private Commands commands;

	@Override
	public void onEnable() {
		// The config is written first, since Top reads it in its constructor.
		saveDefaultConfig();
		// Bukkit's load gives null when nothing has registered an Economy, and econ then stays
		// null.
		econ = getServer().getServicesManager().load(Economy.class);
		commands = new Commands(this, "cxp");
		try {
			file = new JFile(new File(getDataFolder(), "balances.txt").getPath(), ":", false);
			String pkg = "net.prisarix.plugins.cxp.commands.";
			commands.registerCommands(new String[]{pkg + "Deposit", pkg + "Withdraw", pkg + "Send", pkg + "Top", pkg + "Balance", pkg + "Help"});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onDisable() {
		try {
			file.save();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return commands.onCommand(sender, cmd, label, args);
	}
}
