/*
 * A concrete class with a public constructor in this stub, unlike Bukkit, where ItemMeta is an
 * interface whose instances come from the item factory or an item stack.
 */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * Stand-in for the Bukkit API's ItemMeta: display name, lore, enchantments and item flags.
 */
public class ItemMeta implements Cloneable {

    private String displayName;
    private List<String> lore;
    private HashMap<Enchantment, Integer> enchants = new HashMap<>();
    private EnumSet<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    public boolean hasEnchant(Enchantment ench) {
        return enchants.containsKey(ench);
    }

    public int getEnchantLevel(Enchantment ench) {
        return enchants.getOrDefault(ench, 0);
    }

    public Map<Enchantment, Integer> getEnchants() {
        return new HashMap<>(enchants);
    }

    /**
     * True when the meta changed; the stand-in's enchantments have no level limit to ignore.
     */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    public boolean removeEnchant(Enchantment ench) {
        return enchants.remove(ench) != null;
    }

    /**
     * The stand-in's enchantments conflict with none.
     */
    public boolean hasConflictingEnchant(Enchantment ench) {
        return false;
    }

    public void addItemFlags(ItemFlag... flags) {
        itemFlags.addAll(Arrays.asList(flags));
    }

    public void removeItemFlags(ItemFlag... flags) {
        itemFlags.removeAll(Arrays.asList(flags));
    }

    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(itemFlags);
    }

    public boolean hasItemFlag(ItemFlag flag) {
        return itemFlags.contains(flag);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta meta = (ItemMeta) super.clone();
            meta.setLore(lore);
            meta.enchants = new HashMap<>(enchants);
            meta.itemFlags = EnumSet.copyOf(itemFlags);
            return meta;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta meta && Objects.equals(displayName, meta.displayName)
                && Objects.equals(lore, meta.lore) && enchants.equals(meta.enchants) && itemFlags.equals(meta.itemFlags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchants, itemFlags);
    }
}
