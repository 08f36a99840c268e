/*
 * Builds the top shop menu from config.yml and sends a left click on one of its items to the
 * matching shop. The menu is built in the constructor. Each key under "items" gives one icon, and
 * its click handler keeps that key. On a left click, openShop looks up the manager and opens the
 * shop with this menu as its parent, so the shop's back button leads here. The close button and
 * title come from the same file.
 */
package me.nix.seggsshop.Inventories.Menus;

import mibenor.menu.menu.ItemMenu;
import mibenor.menu.menu.action.ItemClickAction;
import mibenor.menu.menu.item.action.ActionItem;
import mibenor.menu.menu.item.action.ItemAction;
import mibenor.menu.menu.item.action.ItemActionPriority;
import mibenor.menu.menu.item.action.close.CloseMenuActionItem;
import mibenor.menu.menu.size.ItemMenuSize;

import java.io.File;
import java.util.Objects;

import me.nix.seggsshop.Inventories.MenuManager;
import me.nix.seggsshop.Main;
import me.nix.seggsshop.Utils.ChatUtils;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * Main shop menu built from config.yml; each key under "items" names one of the six shops
 * (builder, decorator, farmer, fisherman, miner, misc), which a left click opens with this menu
 * as its parent.
 */
public class MainMenu {

    /**
     * Kept so that openShop can reach the menu manager when a player clicks, rather than while the
     * menus are being built.
     */
    private final Main plugin;
    private final ItemMenu mainMenu;

    public MainMenu(Main plugin){

        this.plugin = plugin;
        // Main writes config.yml into the data folder before building menus, so the file exists by
        // the time it is read here.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml"));

        // fitOf picks the smallest size that holds "size" slots: 27 gives three lines and 30 gives
        // four. A null parent makes this the top menu, so a back button here does nothing.
        mainMenu = new ItemMenu(config.getString("title"), ItemMenuSize.fitOf(config.getInt("size")),null);

        // requireNonNull throws if config.yml has no "items" section. getKeys(false) yields only
        // the direct shop keys, not their material, name or slot children.
        for(String shop : Objects.requireNonNull(config.getConfigurationSection("items")).getKeys(false)){

            // The "material" value must be a Bukkit Material name, such as "CHEST".
            ActionItem shopItem = new ActionItem(new ItemStack(Material.getMaterial(config.getString("items." + shop + ".material"))));
            shopItem.setName(ChatUtils.color(config.getString("items." + shop + ".name")));
            // The slot must be below the menu's size, because ItemMenu stores items in an array of
            // exactly that many slots.
            mainMenu.setItem(config.getInt("items." + shop + ".slot"),shopItem);
            // Each shop key gets its own handler, so a click on this icon always routes to that
            // shop.
            shopItem.addAction(new ItemAction() {
                @Override
                public ItemActionPriority getPriority() {
                    return ItemActionPriority.NORMAL;
                }

                @Override
                public void onClick(ItemClickAction action) {
                    // Other click types do nothing here, though ItemMenu has already cancelled
                    // them.
                    if(action.getClickType().equals(ClickType.LEFT)){
                        openShop(shop, action.getPlayer());
                    }
                }
            });

        }

        mainMenu.setItem(config.getInt("buttons.close.slot"),new CloseMenuActionItem(ChatUtils.color(config.getString("buttons.close.name")),
                new ItemStack(Material.getMaterial(config.getString("buttons.close.material")))));

        // Registered once. ItemMenu ignores clicks in inventories it does not hold, so this
        // listener reacts only to views of this menu.
        mainMenu.registerListener(plugin);

    }

    /**
     * The key from config.yml picks the shop. A key that is none of the six cases matches no
     * branch, so the click opens nothing. Passing mainMenu as parent is what lets a shop's back
     * button return here.
     */
    private void openShop(String shop, Player player){

        MenuManager menus = plugin.getMenuManager();

        switch(shop){
            case "builder" -> menus.getBuilderMenu().openBuilderMenu(player, mainMenu);
            case "decorator" -> menus.getDecoratorMenu().openDecoratorMenu(player, mainMenu);
            case "farmer" -> menus.getFarmerMenu().openFarmerMenu(player, mainMenu);
            case "fisherman" -> menus.getFishermanMenu().openFisherMenu(player, mainMenu);
            case "miner" -> menus.getMinerMenu().openMinerMenu(player, mainMenu);
            case "misc" -> menus.getMiscMenu().openMiscMenu(player, mainMenu);
        }

    }

    /**
     * Each call builds a new inventory from the current items, so every player gets their own
     * view.
     */
    public void openMainMenu(Player player){
        mainMenu.open(player);
    }

}
