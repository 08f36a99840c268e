package mibenor.menu.menu.item.action;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import mibenor.menu.menu.action.ItemClickAction;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A menu item: an icon and the actions that a click on it runs.
 */
public class ActionItem {

    private final ItemStack icon;
    private final List<ItemAction> actions = new ArrayList<>();

    public ActionItem(ItemStack icon) {
        this.icon = icon;
    }

    public ItemStack getIcon() {
        return icon;
    }

    public void setName(String name) {
        ItemMeta meta = icon.getItemMeta();
        meta.setDisplayName(name);
        icon.setItemMeta(meta);
    }

    public void setLore(List<String> lore) {
        ItemMeta meta = icon.getItemMeta();
        meta.setLore(lore);
        icon.setItemMeta(meta);
    }

    public void addAction(ItemAction action) {
        actions.add(action);
    }

    /**
     * Runs the actions highest priority first; those of one priority in the order they were
     * added.
     */
    public void onClick(ItemClickAction action) {
        List<ItemAction> sorted = new ArrayList<>(actions);
        sorted.sort(Comparator.comparing(ItemAction::getPriority).reversed());
        for (ItemAction itemAction : sorted) {
            itemAction.onClick(action);
        }
    }
}
