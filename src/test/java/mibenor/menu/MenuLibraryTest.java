/*
 * Tests the menu library on its own, without the shop. Each test starts a fresh server in a
 * temporary folder and clicks by firing InventoryClickEvent at the player's open view. The tests
 * cover which registered menu answers a click and in what order an item's actions run. They also
 * cover the back and close buttons, how fitOf rounds slot counts up to a chest size, and whether
 * CustomItemStack setters stick.
 */
package mibenor.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mibenor.menu.itemstack.custom.CustomItemStack;
import mibenor.menu.menu.ItemMenu;
import mibenor.menu.menu.action.ItemClickAction;
import mibenor.menu.menu.item.action.ActionItem;
import mibenor.menu.menu.item.action.ItemAction;
import mibenor.menu.menu.item.action.ItemActionPriority;
import mibenor.menu.menu.item.action.back.BackActionItem;
import mibenor.menu.menu.item.action.close.CloseMenuActionItem;
import mibenor.menu.menu.size.ItemMenuSize;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuLibraryTest {

    private final Player player = new Player("Steve");
    private final Plugin plugin = () -> true;

    @BeforeEach
    void start(@TempDir File server) {
        Bukkit.startServer(server);
    }

    private InventoryClickEvent click(int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot, ClickType.LEFT);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void clickRunsTheOpenMenusSlotActionsOnceByPriority() {
        List<String> log = new ArrayList<>();
        // Left null only until the first pass of the loop assigns it.
        ItemMenu menu = null;
        // Built, then reloaded twice, each load registering its menu; then another menu with an item in slot 1.
        for (int load = 0; load < 4; load++) {
            menu = new ItemMenu("Menu" + load, ItemMenuSize.ONE_LINE, null);
            ActionItem item = new ActionItem(new ItemStack(Material.STONE));
            // Actions are added in the order LOW, HIGH, NORMAL. A log in HIGH, NORMAL, LOW order
            // therefore shows sorting by priority rather than by order of addition.
            for (ItemActionPriority priority : new ItemActionPriority[]{ItemActionPriority.LOW, ItemActionPriority.HIGH, ItemActionPriority.NORMAL}) {
                String entry = "Menu" + load + " " + priority;
                item.addAction(new ItemAction() {
                    @Override
                    public ItemActionPriority getPriority() {
                        return priority;
                    }

                    @Override
                    public void onClick(ItemClickAction action) {
                        log.add(entry);
                    }
                });
            }
            // The fourth menu puts its item in slot 1, so a click on slot 1 tests whether a menu
            // that was never opened reacts.
            menu.setItem(load == 3 ? 1 : 0, item);
            menu.registerListener(plugin);
            // Only Menu2 is opened, so it alone holds the player's view even though all four menus
            // listen.
            if (load == 2) {
                menu.open(player);
            }
        }

        // All four listeners get the event, but only Menu2 holds the inventory. It cancels the
        // click and runs its slot-0 item once.
        assertTrue(click(0).isCancelled());
        // Menu2's slot 1 is empty, and Menu3's item there is ignored because Menu3 does not hold
        // the view, so nothing is logged.
        click(1);
        // Exactly three entries, all from Menu2: the menus registered before and after it added
        // nothing.
        assertEquals(List.of("Menu2 HIGH", "Menu2 NORMAL", "Menu2 LOW"), log);
    }

    /**
     * The child is built with the parent set, while the parent has none. The same two buttons are
     * placed in both menus.
     */
    @Test
    void backOpensParentAndCloseCloses() {
        ItemMenu parent = new ItemMenu("Parent", ItemMenuSize.ONE_LINE, null);
        ItemMenu child = new ItemMenu("Child", ItemMenuSize.ONE_LINE, parent);
        for (ItemMenu menu : List.of(parent, child)) {
            menu.setItem(0, new BackActionItem("Back", new ItemStack(Material.ARROW)));
            menu.setItem(1, new CloseMenuActionItem("Close", new ItemStack(Material.BARRIER)));
            menu.registerListener(plugin);
        }

        child.open(player);
        // Back in the child opens its parent.
        click(0);
        assertEquals("Parent", player.getOpenInventory().getTitle());
        // The parent has no parent, so back leaves the "Parent" view open.
        click(0);
        assertEquals("Parent", player.getOpenInventory().getTitle());
        // Close leaves the player with no open view.
        click(1);
        assertNull(player.getOpenInventory());
    }

    @Test
    void fitOfGivesSmallestSizeThatHolds() {
        // 9 still fits one line. 10 needs two lines, since the first size whose count reaches the
        // slots is chosen.
        assertEquals(ItemMenuSize.ONE_LINE, ItemMenuSize.fitOf(1));
        assertEquals(ItemMenuSize.ONE_LINE, ItemMenuSize.fitOf(9));
        assertEquals(ItemMenuSize.TWO_LINE, ItemMenuSize.fitOf(10));
        assertEquals(ItemMenuSize.SIX_LINE, ItemMenuSize.fitOf(54));
        // 60 exceeds every size, so the loop finds none and fitOf falls back to six lines.
        assertEquals(ItemMenuSize.SIX_LINE, ItemMenuSize.fitOf(60));
    }

    @Test
    void customItemStackSettersPersistOnTheStack() {
        CustomItemStack stack = new CustomItemStack();
        // The setters are chained, and each value is then read back from the same stack.
        stack.setDisplayName("Name").setLore(new String[]{"Line"}).addItemFlags(ItemFlag.HIDE_ENCHANTS);
        stack.addEnchant(Enchantment.UNBREAKING, 3, true);
        assertEquals("Name", stack.getDisplayName());
        assertEquals(List.of("Line"), stack.getLore());
        assertEquals(3, stack.getEnchantLevel(Enchantment.UNBREAKING));

        // Removing the flag and the enchantment leaves the stack with neither.
        stack.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
        stack.removeEnchant(Enchantment.UNBREAKING);
        assertFalse(stack.hasItemFlag(ItemFlag.HIDE_ENCHANTS) || stack.hasEnchants());
    }
}
