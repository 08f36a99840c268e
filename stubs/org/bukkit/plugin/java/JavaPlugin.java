package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's JavaPlugin: a name, a data folder, the commands of its
 * plugin.yml and its bundled resources.
 */
public abstract class JavaPlugin implements Plugin {

    private String name;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private boolean enabled;

    /**
     * Stand-in only: what the server hands a plug-in that it loads.
     */
    public final void init(String name, File dataFolder, ConfigurationSection commandSection) {
        this.name = name;
        this.dataFolder = dataFolder;
        for (String command : commandSection.getKeys(false)) {
            commands.put(command, new PluginCommand(command, commandSection.getString(command + ".usage"), this));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Stand-in only: the server's enabling and disabling, which call onEnable and onDisable.
     */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    /**
     * Copies a resource bundled with the plug-in into its data folder, unless it is there and
     * replace is false.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        // Bukkit logs a warning when it skips an existing file, but this stub stays silent.
        if (file.exists() && !replace) {
            return;
        }
        // A missing resource throws NullPointerException here, but IllegalArgumentException in
        // Bukkit.
        try (InputStream in = Objects.requireNonNull(getClass().getClassLoader().getResourceAsStream(resourcePath), resourcePath)) {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
