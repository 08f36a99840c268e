package org.bukkit;

import java.io.File;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Stand-in for the Bukkit API's server access: one server at a time, started in a folder by
 * startServer, which forgets every plug-in, listener and service of the one before.
 */
public final class Bukkit {

    private static File folder;
    private static PluginManager pluginManager;
    private static ServicesManager servicesManager;
    private static final CommandSender console = new CommandSender("CONSOLE", "*");
    private static final UnsafeValues unsafe = new UnsafeValues();

    public static void startServer(File serverFolder) {
        folder = serverFolder;
        pluginManager = new PluginManager(new File(folder, "plugins"));
        servicesManager = new ServicesManager();
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ServicesManager getServicesManager() {
        return servicesManager;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static UnsafeValues getUnsafe() {
        return unsafe;
    }

    /**
     * Any size is accepted here, but Bukkit throws unless the size is a multiple of 9 from 9 to
     * 54.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }

    /**
     * Runs a command line without its slash; false when no enabled plug-in has that command.
     * The command's usage is shown when its executor returns false.
     */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = pluginManager.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
        return true;
    }
}
