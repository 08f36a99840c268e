/*
 * Click callback for a menu item, paired with its priority.
 */
package mibenor.menu.menu.item.action;

import mibenor.menu.menu.action.ItemClickAction;

public interface ItemAction {

    ItemActionPriority getPriority();

    void onClick(ItemClickAction action);

}
