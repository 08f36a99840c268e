package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for the Bukkit API's ItemStack: a type, an amount and a meta, which getItemMeta
 * hands out as a copy and setItemMeta stores.
 */
public class ItemStack implements Cloneable {

    private Material type = Material.AIR;
    private int amount;
    private ItemMeta meta = new ItemMeta();

    protected ItemStack() {
    }

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        // This also gives a meta for AIR, where Bukkit returns null.
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta.clone();
        return true;
    }

    /**
     * The same type and meta, whatever the amounts.
     */
    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && meta.equals(stack.meta);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack stack = (ItemStack) super.clone();
            stack.meta = meta.clone();
            return stack;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
