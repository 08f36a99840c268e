/*
 * Serves one trade menu, shared by every shop, in which a player buys the clicked item in several
 * amounts. A shop calls addItems with the clicked stack, its own menu and its config, then
 * openSubMenu. addItems clears the menu, sets that shop menu as parent, finds the price and lays
 * out one option per amount, with back and close buttons. A left click on an option runs buy,
 * which checks and withdraws the cost through Vault before giving the items. Since there is only
 * one menu, each addItems call replaces the options and parent left by the last one.
 */
package me.nix.seggsshop.Inventories.Menus;

import mibenor.menu.itemstack.safe.SafeItemStack;
import mibenor.menu.menu.ItemMenu;
import mibenor.menu.menu.action.ItemClickAction;
import mibenor.menu.menu.item.action.ActionItem;
import mibenor.menu.menu.item.action.ItemAction;
import mibenor.menu.menu.item.action.ItemActionPriority;
import mibenor.menu.menu.item.action.back.BackActionItem;
import mibenor.menu.menu.item.action.close.CloseMenuActionItem;
import mibenor.menu.menu.size.ItemMenuSize;

import java.util.ArrayList;
import java.util.Objects;

import me.nix.seggsshop.Main;
import me.nix.seggsshop.Utils.ChatUtils;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * Trade menu of one shop item: an option for each of AMOUNTS, bought with the server's economy
 * at the item's buyPrice a piece.
 */
public class SubMenu {

    /**
     * Options are placed at slots 10 + 2 * index, so 1, 16, 32 and 64 land on slots 10, 12, 14 and
     * 16 in the middle row. That row sits clear of back at 18 and close at 26.
     */
    private static final int[] AMOUNTS = {1, 16, 32, 64};

    private final Main plugin;
    /**
     * A single ItemMenu for all shops and players. Its items and parent are whatever the latest
     * addItems call left.
     */
    private final ItemMenu subMenu;

    public SubMenu(Main plugin){

        this.plugin = plugin;
        // The parent starts null and is set by each addItems call.
        subMenu = new ItemMenu("Trade", ItemMenuSize.THREE_LINE, null);
        // Registered once here. Later clear and refill calls change the items array that this same
        // listener reads, so no new registration is needed.
        subMenu.registerListener(plugin);

    }

    /**
     * Refills the trade menu for the clicked item's material, priced by the buyPrice of the first
     * entry in config with that material; menu becomes the parent that back returns to.
     */
    public void addItems(ItemStack clicked, ItemMenu menu, YamlConfiguration config){

        // Clearing drops the options of the item shown before, so no old slot survives a refill.
        subMenu.clear();
        // The shop menu given here is the one the back button at slot 18 opens.
        subMenu.setParent(menu);

        Material material = clicked.getType();
        // If no entry's material matches, the price stays 0 and every option costs 0.
        int buyPrice = 0;
        for(String i : Objects.requireNonNull(config.getConfigurationSection("items")).getKeys(false)){
            // The match is an exact string comparison against the enum name. "STONE" matches
            // stone, but "stone" would not. The break makes the first matching entry set the
            // price.
            if(material.name().equals(config.getString("items." + i + ".material"))){
                buyPrice = config.getInt("items." + i + ".buyPrice");
                break;
            }
        }

        for(int i = 0; i < AMOUNTS.length; i++){

            int amount = AMOUNTS[i];
            // With a buyPrice of 2, the options cost 2, 32, 64 and 128.
            int cost = buyPrice * amount;

            // The icon stack holds amount pieces, so the slot shows the count the player would
            // get.
            ActionItem tradeItem = new ActionItem(new ItemStack(material, amount));
            tradeItem.setName(ChatUtils.color("&f" + amount + "x " + material.name()));
            tradeItem.setLore(lore(cost));
            subMenu.setItem(10 + 2 * i,tradeItem);
            // amount and cost are fresh locals on each pass, so each option's handler keeps its
            // own values.
            tradeItem.addAction(new ItemAction() {
                @Override
                public ItemActionPriority getPriority() {
                    return ItemActionPriority.NORMAL;
                }

                @Override
                public void onClick(ItemClickAction action) {
                    // Only a left click buys; other click types do nothing.
                    if(action.getClickType().equals(ClickType.LEFT)){
                        buy(action.getPlayer(), material, amount, cost);
                    }
                }
            });

        }

        // Back opens whichever parent the last addItems call set.
        subMenu.setItem(18,new BackActionItem(ChatUtils.color("&cBack"),new ItemStack(Material.ARROW)));
        subMenu.setItem(26,new CloseMenuActionItem(ChatUtils.color("&cClose"),new ItemStack(Material.BARRIER)));

    }

    /**
     * Call addItems first, since the menu shows whatever it was last filled with.
     */
    public void openSubMenu(Player player){
        subMenu.open(player);
    }

    /**
     * Takes the cost and gives the items only when the player's balance covers it.
     */
    private void buy(Player player, Material material, int amount, int cost){

        Economy economy = plugin.getEconomy();

        // The balance check comes before the withdrawal. A player who cannot pay gets the message
        // and keeps both money and inventory.
        if(!economy.has(player, cost)){
            player.sendMessage(ChatUtils.color("&cYou need " + cost + " Coins to buy this."));
            return;
        }

        economy.withdrawPlayer(player, cost);
        // Items are added only after the withdrawal, and only in the paid branch.
        player.getInventory().addItem(new SafeItemStack(material, amount));
        player.sendMessage(ChatUtils.color("&aYou bought " + amount + "x " + material.name() + " for " + cost + " Coins."));

    }

    /**
     * The blank first and fourth lines space the text. The price is always the third line, at
     * index 2.
     */
    private ArrayList<String> lore(int cost){

        ArrayList<String> loreList = new ArrayList<>();

        loreList.add("");
        loreList.add(ChatUtils.color("&7Cost"));
        loreList.add(ChatUtils.color("&6" + cost + " Coins"));
        loreList.add("");
        loreList.add(ChatUtils.color("&eClick to buy!"));

        return loreList;
    }

}
