/*
 * Button that takes the player one menu up. A click looks at the parent of the menu it was clicked
 * in, as it is at that moment, and opens that parent for the player. Menus whose parent changes
 * after creation, like the shared trade menu, therefore go back to their current parent.
 */
package mibenor.menu.menu.item.action.back;

import java.util.Arrays;

import mibenor.menu.menu.ItemMenu;
import mibenor.menu.menu.action.ItemClickAction;
import mibenor.menu.menu.item.action.ActionItem;
import mibenor.menu.menu.item.action.ItemAction;
import mibenor.menu.menu.item.action.ItemActionPriority;

import org.bukkit.inventory.ItemStack;

/**
 * A click opens the menu's parent for the player; without a parent it does nothing.
 */
public class BackActionItem extends ActionItem {

    /**
     * With no lore arguments the varargs array is empty, so the icon gets an empty lore list.
     */
    public BackActionItem(String name, ItemStack icon, String... lore) {
        super(icon);
        setName(name);
        setLore(Arrays.asList(lore));
        addAction(new ItemAction() {
            @Override
            public ItemActionPriority getPriority() {
                return ItemActionPriority.NORMAL;
            }

            @Override
            public void onClick(ItemClickAction action) {
                // The menu comes from the click, not from construction. One button class can then
                // serve any menu and follow a later setParent.
                ItemMenu parent = action.getMenu().getParent();
                // A top menu has a null parent, so the click leaves the current view open.
                if (parent != null) {
                    parent.open(action.getPlayer());
                }
            }
        });
    }
}
