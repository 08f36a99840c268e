package mibenor.menu.menu.action;

import mibenor.menu.menu.ItemMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * A click on a menu item: the menu, the player, the click type and the stack in the slot.
 */
public class ItemClickAction {

    private final ItemMenu menu;
    private final Player player;
    private final ClickType clickType;
    private final ItemStack clickedItem;

    public ItemClickAction(ItemMenu menu, Player player, ClickType clickType, ItemStack clickedItem) {
        this.menu = menu;
        this.player = player;
        this.clickType = clickType;
        this.clickedItem = clickedItem;
    }

    public ItemMenu getMenu() {
        return menu;
    }

    public Player getPlayer() {
        return player;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public ItemStack getClickedItem() {
        return clickedItem;
    }
}
