package net.prisarix.plugins.cxp.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class BaseCommand implements Commandable {
	protected String id;
	protected Commands cmds;
	@Override
	public abstract boolean onCommand(CommandSender sender, Command cmd, String command, String[] args);
	/**
	 * Used to register the specific command with the CommandExecutor
	 * **/
	public BaseCommand(String command, Commands cmds) {
		// Constructing a subclass registers it in cmds under its id. A later command with the same
		// id replaces the earlier one.
		this.id = command;
		this.cmds = cmds;
		cmds.put(command, this);
	}
	/*
	 * Gets the name through the command it is registered as through the Command Executor
	 * 
	 * */
	public String getName() {
		return this.id;
	}
}
