package example;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

/**
 * Stands in for an economy plug-in behind Vault: balances kept in memory, by player name.
 */
public class MemoryEconomy implements Economy {

    private final Map<String, Double> balances = new HashMap<>();

    public void depositPlayer(Player player, double amount) {
        balances.merge(player.getName(), amount, Double::sum);
    }

    public double getBalance(Player player) {
        return balances.getOrDefault(player.getName(), 0.0);
    }

    @Override
    public boolean has(Player player, double amount) {
        return getBalance(player) >= amount;
    }

    /**
     * A withdrawal larger than the balance is refused and changes nothing.
     */
    @Override
    public void withdrawPlayer(Player player, double amount) {
        if (has(player, amount)) {
            balances.merge(player.getName(), -amount, Double::sum);
        }
    }
}
