// Stand-in for org.bukkit.command.PluginCommand (Bukkit 1.8.8 API): a plugin.yml command and its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final Plugin owningPlugin;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owningPlugin = owner;
	}

	/** Runs the executor; when it returns false, the usage (if plugin.yml gives one) goes to the sender. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (executor == null || !owningPlugin.isEnabled()) {
			return false;
		}
		boolean success;
		try {
			success = executor.onCommand(sender, this, commandLabel, args);
		} catch (Throwable ex) {
			ex.printStackTrace();
			sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
			return false;
		}
		if (!success && getUsage().length() > 0) {
			for (String line : getUsage().replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public Plugin getPlugin() {
		return owningPlugin;
	}
}
