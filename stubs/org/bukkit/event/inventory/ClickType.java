package org.bukkit.event.inventory;

/**
 * Stand-in for the Bukkit API's ClickType.
 */
public enum ClickType {

    LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT, MIDDLE, DROP
}
