/*
 * Builds a shop inventory from Shops/Misc.yml in the plugin data folder, using its title, size,
 * item entries and the close and back buttons. Each entry is shown as its material with a price
 * lore. A plain left click hands the clicked item, this menu and the config to the menu manager's
 * sub menu, then opens it for the player. reloadMenu rereads the file and rebuilds the menu, and
 * openMiscMenu attaches a parent before each open.
 */
package me.nix.seggsshop.Inventories.Menus;

import mibenor.menu.menu.ItemMenu;
import mibenor.menu.menu.action.ItemClickAction;
import mibenor.menu.menu.item.action.ActionItem;
import mibenor.menu.menu.item.action.ItemAction;
import mibenor.menu.menu.item.action.ItemActionPriority;
import mibenor.menu.menu.item.action.back.BackActionItem;
import mibenor.menu.menu.item.action.close.CloseMenuActionItem;
import mibenor.menu.menu.size.ItemMenuSize;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import me.nix.seggsshop.Main;
import me.nix.seggsshop.Utils.ChatUtils;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class MiscMenu {
    private final Main plugin;
    private ItemMenu miscMenu;
    /**
     * Holds the current entry's price while the loop runs; lore() formats it, so it must be
     * assigned before each call.
     */
    private int buyPrice;
    private File file;
    private YamlConfiguration config;
    private Set<String> miscItems;

    public MiscMenu(Main plugin){
        this.plugin = plugin;
        // Points at <dataFolder>/Shops/Misc.yml.
        file = new File(this.plugin.getDataFolder() + File.separator + "Shops", "Misc.yml");
        config = YamlConfiguration.loadConfiguration(file);
        // A missing "items" section makes requireNonNull throw; the keys are only the direct
        // children of that section.
        miscItems = Objects.requireNonNull(config.getConfigurationSection("items")).getKeys(false);
        loadMiscMenu();
    }

    private void loadMiscMenu(){
        // No parent yet; openMiscMenu supplies one.
        miscMenu = new ItemMenu(
                config.getString("title"),
                ItemMenuSize.fitOf(config.getInt("size")),
                null);

        for(String i : miscItems){

            // Misc Items
            int slot = config.getInt("items." + i + ".slot");
            String materialString = config.getString("items." + i + ".material");
            // Assigned before lore() below, so a buyPrice of 40 appears as "40 Coins".
            buyPrice = config.getInt("items." + i + ".buyPrice");
            // Returns null when the material name is unknown or missing; such an entry is skipped.
            Material material = Material.getMaterial(materialString);
            if(material == null) continue;

            ActionItem miscItem = new ActionItem(new ItemStack(material));
            // Displays the material's enum name in white, such as OAK_LOG.
            miscItem.setName(ChatUtils.color("&f" + miscItem.getIcon().getType().name()));
            miscItem.setLore(lore());

            miscMenu.setItem(slot, miscItem);

            // The action reads the config field at click time, so it follows reloads.
            miscItem.addAction(new ItemAction(){

                @Override
                public ItemActionPriority getPriority() {
                    return ItemActionPriority.NORMAL;
                }

                @Override
                public void onClick(ItemClickAction action) {
                    // Shift clicks and right clicks are ignored.
                    if(action.getClickType().equals(ClickType.LEFT)){
                        // Left Click - Buy
                        plugin.getMenuManager().getSubMenu().addItems(action.getClickedItem(), action.getMenu(), config);
                        plugin.getMenuManager().getSubMenu().openSubMenu(action.getPlayer());
                    }
                }
            });
        }

        miscMenu.setItem(config.getInt("buttons.close.slot"), new CloseMenuActionItem(
                ChatUtils.color(config.getString("buttons.close.name")),
                new ItemStack(Material.getMaterial(config.getString("buttons.close.material")))));

        miscMenu.setItem(config.getInt("buttons.back.slot"),
                new BackActionItem(
                        ChatUtils.color(config.getString("buttons.back.name")),
                        new ItemStack(Material.getMaterial(config.getString("buttons.back.material")))));

        // Runs on every build, including each reload.
        miscMenu.registerListener(plugin);
    }

    public void openMiscMenu(Player player, ItemMenu parent){
        // The parent is reassigned on each call.
        miscMenu.setParent(parent);
        miscMenu.open(player);
    }

    public void reloadMenu(){
        // The old menu is cleared before a new one is built from the reread file.
        this.miscMenu.clear();
        file = new File(this.plugin.getDataFolder() + File.separator + "Shops", "Misc.yml");
        config = YamlConfiguration.loadConfiguration(file);
        miscItems = Objects.requireNonNull(config.getConfigurationSection("items")).getKeys(false);
        loadMiscMenu();
    }

    /**
     * Returns five lines: blank, "Cost", the current buyPrice in coins, blank, and the trade
     * prompt.
     */
    private ArrayList<String> lore(){
        ArrayList<String> loreList = new ArrayList<>();
        loreList.add("");
        loreList.add(ChatUtils.color("&7Cost"));
        loreList.add(ChatUtils.color("&6" + buyPrice + " Coins"));
        loreList.add("");
        loreList.add(ChatUtils.color("&eClick to trade!"));

        return loreList;
    }

}
