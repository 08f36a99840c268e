package org.bukkit.enchantments;

/**
 * Stand-in for the Bukkit API's Enchantment: one enchantment, with no level limit and no
 * conflicts.
 */
public class Enchantment {

    public static final Enchantment UNBREAKING = new Enchantment();
}
