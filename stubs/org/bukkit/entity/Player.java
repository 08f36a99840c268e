package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit API's Player: its own 36-slot inventory and the inventory it has open.
 */
public class Player extends CommandSender {

    private final Inventory inventory = new Inventory(null, 36, "Inventory");
    private Inventory openInventory;

    public Player(String name, String... permissions) {
        super(name, permissions);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    /**
     * Stand-in only: the inventory the player has open, or null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }
}
