/*
 * Keeps a command's name, description, usage text and alias list exactly as the constructor
 * receives them and returns them unchanged through getters; each subclass supplies execute, which
 * acts on the sender and its arguments, and tabComplete, which returns suggestions for the
 * argument being typed.
 */
package com.nordebex.commands.system;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * A plugin command as CommandManager registers it: its name, description, usage and aliases.
 */
public abstract class Command {

	private String command;
	private String description;
	private String usage;
	private List<String> aliases;

	public Command(String command, String description, String usage, List<String> aliases) {
		this.command = command;
		this.description = description;
		this.usage = usage;
		this.aliases = aliases;
	}

	public String getCommand() {
		return command;
	}

	public String getDescription() {
		return description;
	}

	public String getUsage() {
		return usage;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public abstract void execute(CommandSender sender, String[] args);

	public abstract List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException;

}
