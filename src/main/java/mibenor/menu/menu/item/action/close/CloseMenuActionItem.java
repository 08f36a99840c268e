/*
 * Button that closes whatever inventory view the clicking player has open, at normal priority.
 */
package mibenor.menu.menu.item.action.close;

import mibenor.menu.menu.action.ItemClickAction;
import mibenor.menu.menu.item.action.ActionItem;
import mibenor.menu.menu.item.action.ItemAction;
import mibenor.menu.menu.item.action.ItemActionPriority;

import org.bukkit.inventory.ItemStack;

/**
 * A click closes the player's menu.
 */
public class CloseMenuActionItem extends ActionItem {

    /**
     * Unlike BackActionItem, this constructor sets no lore; only the name is written to the icon.
     */
    public CloseMenuActionItem(String name, ItemStack icon) {
        super(icon);
        setName(name);
        addAction(new ItemAction() {
            @Override
            public ItemActionPriority getPriority() {
                return ItemActionPriority.NORMAL;
            }

            @Override
            public void onClick(ItemClickAction action) {
                // Closes the player's current view, whichever menu it belongs to.
                action.getPlayer().closeInventory();
            }
        });
    }
}
