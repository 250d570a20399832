// Stand-in for org.bukkit.command.Command (Bukkit 1.8.8 API).
package org.bukkit.command;

public abstract class Command {
	private final String name;
	/**
	 * Empty here, while Bukkit starts usage as "/" plus the name.
	 */
	private String usageMessage = "";

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usageMessage;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage == null ? "" : usage;
		return this;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
