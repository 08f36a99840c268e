package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's PluginCommand: a command declared in a plugin.yml, run by the
 * executor that its plug-in sets.
 */
public class PluginCommand extends Command {

    private final Plugin plugin;
    /**
     * This is null until set, but Bukkit defaults it to the plug-in.
     */
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, Plugin plugin) {
        super(name, usage);
        this.plugin = plugin;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * False, as from an executor that refuses, while no executor is set.
     */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
