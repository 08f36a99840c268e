/*
 * Extends ItemStack with shortcuts for display name, lore, enchantments and item flags. Every
 * reader fetches the item meta on each call and returns what it reports. Every writer fetches the
 * meta, changes it and stores it back with setItemMeta, and the name, lore and flag setters return
 * this so calls can be chained.
 */
package mibenor.menu.itemstack.custom;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomItemStack extends ItemStack {

    public boolean hasDisplayName() {
        return getItemMeta().hasDisplayName();
    }

    public String getDisplayName() {
        return getItemMeta().getDisplayName();
    }

    public CustomItemStack setDisplayName(String name) {
        // getItemMeta() hands out a copy, so it has to be written back
        ItemMeta meta = getItemMeta();
        meta.setDisplayName(name);
        setItemMeta(meta);
        return this;
    }

    public boolean hasLore() {
        return getItemMeta().hasLore();
    }

    /**
     * Reads a new meta on each call, so the list returned reflects the lore as it stands at that
     * moment.
     */
    public List<String> getLore() {
        return getItemMeta().getLore();
    }

    public CustomItemStack setLore(List<String> lore) {
        ItemMeta meta = getItemMeta();
        meta.setLore(lore);
        setItemMeta(meta);
        return this;
    }

    /**
     * Wraps the array with Arrays.asList and delegates to the List overload, so both forms go
     * through the same write-back path.
     */
    public CustomItemStack setLore(String[] lore) {
        return setLore(Arrays.asList(lore));
    }

    public boolean hasEnchants() {
        return getItemMeta().hasEnchants();
    }

    public boolean hasEnchant(Enchantment ench) {
        return getItemMeta().hasEnchant(ench);
    }

    public int getEnchantLevel(Enchantment ench) {
        return getItemMeta().getEnchantLevel(ench);
    }

    public Map<Enchantment, Integer> getEnchants() {
        return getItemMeta().getEnchants();
    }

    /**
     * Returns the meta's result as given; the meta is written back whether or not the enchantment
     * was added.
     */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        ItemMeta meta = getItemMeta();
        boolean added = meta.addEnchant(ench, level, ignoreLevelRestriction);
        setItemMeta(meta);
        return added;
    }

    /**
     * Like addEnchant, this writes the meta back even when nothing was removed.
     */
    public boolean removeEnchant(Enchantment ench) {
        ItemMeta meta = getItemMeta();
        boolean removed = meta.removeEnchant(ench);
        setItemMeta(meta);
        return removed;
    }

    public boolean hasConflictingEnchant(Enchantment ench) {
        return getItemMeta().hasConflictingEnchant(ench);
    }

    /**
     * Varargs, so several flags can be added in one call and stored with a single setItemMeta.
     */
    public CustomItemStack addItemFlags(ItemFlag... itemFlags) {
        ItemMeta meta = getItemMeta();
        meta.addItemFlags(itemFlags);
        setItemMeta(meta);
        return this;
    }

    public CustomItemStack removeItemFlags(ItemFlag... itemFlags) {
        ItemMeta meta = getItemMeta();
        meta.removeItemFlags(itemFlags);
        setItemMeta(meta);
        return this;
    }

    public Set<ItemFlag> getItemFlags() {
        return getItemMeta().getItemFlags();
    }

    public boolean hasItemFlag(ItemFlag flag) {
        return getItemMeta().hasItemFlag(flag);
    }

}
