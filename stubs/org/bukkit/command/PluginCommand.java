// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.command;

/** Runs its executor; when that returns false, sends the usage text with <command> replaced by the label. */
public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) { super(name); }

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (executor == null) return false;
		boolean ok = executor.onCommand(sender, this, commandLabel, args);
		if (!ok && usageMessage.length() > 0) {
			for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) sender.sendMessage(line);
		}
		return ok;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public CommandExecutor getExecutor() { return executor; }
}
