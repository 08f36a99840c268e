/*
 * Priority levels an ItemAction reports, declared from LOW to HIGH.
 */
package mibenor.menu.menu.item.action;

public enum ItemActionPriority {

    LOW,
    NORMAL,
    HIGH,
    ;

}
