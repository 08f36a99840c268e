package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's Listener: its public @EventHandler methods receive events.
 */
public interface Listener {
}
