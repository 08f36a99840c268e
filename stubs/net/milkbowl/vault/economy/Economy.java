package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/**
 * Stand-in for Vault's Economy: the members that the plug-in calls. Vault takes any
 * OfflinePlayer, of which Player is one, and its withdrawPlayer returns an EconomyResponse that
 * the plug-in does not read.
 */
public interface Economy {

    boolean has(Player player, double amount);

    void withdrawPlayer(Player player, double amount);
}
