package mibenor.menu.menu;

import java.util.Arrays;

import mibenor.menu.menu.action.ItemClickAction;
import mibenor.menu.menu.item.action.ActionItem;
import mibenor.menu.menu.size.ItemMenuSize;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;

/**
 * A chest menu of action items. Each open shows a new inventory held by this menu; a click in it
 * is cancelled and runs the actions of the item in that slot.
 */
public class ItemMenu implements Listener, InventoryHolder {

    private final String title;
    private final ItemMenuSize size;
    private final ActionItem[] items;
    private ItemMenu parent;

    public ItemMenu(String title, ItemMenuSize size, ItemMenu parent) {
        this.title = title;
        this.size = size;
        this.parent = parent;
        items = new ActionItem[size.getSize()];
    }

    public void setItem(int slot, ActionItem item) {
        items[slot] = item;
    }

    public ItemMenu getParent() {
        return parent;
    }

    public void setParent(ItemMenu parent) {
        this.parent = parent;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    /**
     * A new inventory of the menu's size and title, holding each item's icon.
     */
    @Override
    public Inventory getInventory() {
        Inventory inventory = Bukkit.createInventory(this, size.getSize(), title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                inventory.setItem(slot, items[slot].getIcon());
            }
        }
        return inventory;
    }

    public void open(Player player) {
        player.openInventory(getInventory());
    }

    /**
     * Only the menu that opened the clicked inventory answers a click, so the menus that a
     * reload replaced stay silent.
     */
    public void registerListener(Plugin plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory().getHolder() != this) {
            return;
        }
        event.setCancelled(true);
        int slot = event.getRawSlot();
        if (slot >= 0 && slot < items.length && items[slot] != null) {
            items[slot].onClick(new ItemClickAction(this, (Player) event.getWhoClicked(), event.getClick(), event.getCurrentItem()));
        }
    }
}
