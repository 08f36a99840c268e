package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit API's ServicesManager: one provider a service, the last registered.
 */
public class ServicesManager {

    private final Map<Class<?>, Object> providers = new HashMap<>();

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // The priority is ignored here, unlike in Bukkit.
        providers.put(service, provider);
    }

    /**
     * The provider of the service, or null where there is none.
     */
    public <T> T load(Class<T> service) {
        return service.cast(providers.get(service));
    }
}
