package org.bukkit.plugin;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API's PluginManager: loads, enables and disables plug-ins, and hands
 * events to the listeners of enabled ones.
 */
public class PluginManager {

    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Map.Entry<Listener, Plugin>> listeners = new ArrayList<>();

    public PluginManager(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /**
     * Stand-in only: loads the plug-in whose plugin.yml is on the classpath, as a server loads a
     * jar in its plugins folder, and enables it.
     */
    public JavaPlugin loadPlugin() throws Exception {
        YamlConfiguration description;
        try (Reader reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"),
                StandardCharsets.UTF_8)) {
            description = YamlConfiguration.loadConfiguration(reader);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        String name = description.getString("name");
        plugin.init(name, new File(pluginsFolder, name), description.getConfigurationSection("commands"));
        plugins.add(plugin);
        plugin.setEnabled(true);
        return plugin;
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }

    /**
     * Stand-in only: the command of that name of an enabled plug-in, or null.
     */
    public PluginCommand getCommand(String name) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(name);
            if (plugin.isEnabled() && command != null) {
                return command;
            }
        }
        return null;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(new SimpleEntry<>(listener, plugin));
    }

    /**
     * Calls each public @EventHandler method, of an enabled plug-in's listener, whose one
     * parameter takes the event.
     */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Plugin> entry : new ArrayList<>(listeners)) {
            if (!entry.getValue().isEnabled()) {
                continue;
            }
            // Only public methods are taken, in no set order, but Bukkit also finds non-public
            // handlers and orders them by priority.
            for (Method method : entry.getKey().getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        // A handler's exception ends the call here, but Bukkit logs it and goes on
                        // with the other handlers.
                        method.invoke(entry.getKey(), event);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
