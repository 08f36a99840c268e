/*
 * Builds a shop inventory from Shops/Miner.yml in the plugin data folder, reading its title, size,
 * the entries under "items", and the close and back buttons. Each entry becomes an icon named
 * after its material, with a lore that shows its price. A plain left click fills the menu
 * manager's sub menu with the clicked item, this menu and the loaded config, then opens that sub
 * menu. reloadMenu rereads the file and rebuilds the whole menu, and openMinerMenu sets the parent
 * menu on every open.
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

public class MinerMenu {
    private Main plugin;
    private ItemMenu minerMenu;
    /**
     * Price of the entry being built in the loop; lore() reads it, so it must be set before lore()
     * is called for that entry.
     */
    private int buyPrice;
    private File file;
    private YamlConfiguration config;
    private Set<String> minerItems;

    public MinerMenu(Main plugin){
        this.plugin = plugin;
        // Resolves to <dataFolder>/Shops/Miner.yml.
        file = new File(this.plugin.getDataFolder() + File.separator + "Shops", "Miner.yml");
        config = YamlConfiguration.loadConfiguration(file);
        // Throws NullPointerException when the file has no "items" section. getKeys(false) returns
        // only the direct children, so items.pickaxe.slot yields the key "pickaxe".
        minerItems = Objects.requireNonNull(config.getConfigurationSection("items")).getKeys(false);
        loadMinerMenu();
    }

    private void loadMinerMenu(){
        // The parent is left null here and is set later by openMinerMenu.
        minerMenu = new ItemMenu(
                config.getString("title"),
                ItemMenuSize.fitOf(config.getInt("size")),
                null);

        for(String i : minerItems){

            // Miner Items
            int slot = config.getInt("items." + i + ".slot");
            String materialString = config.getString("items." + i + ".material");
            // Stored before lore() runs below; a buyPrice of 150 shows as "150 Coins".
            buyPrice = config.getInt("items." + i + ".buyPrice");
            Material material = Material.getMaterial(materialString);

            // Material.getMaterial returns null for an unknown or missing name; such an entry is
            // skipped.
            if(material == null) continue;
            ActionItem minerItem = new ActionItem(new ItemStack(material));
            // The name is the enum name of the material, such as DIAMOND_PICKAXE, shown in white.
            minerItem.setName(ChatUtils.color("&f" + minerItem.getIcon().getType().name()));
            minerItem.setLore(lore());

            minerMenu.setItem(slot, minerItem);

            // config in this action refers to the field, so after a reload a click passes the
            // newly loaded config.
            minerItem.addAction(new ItemAction(){

                @Override
                public ItemActionPriority getPriority() {
                    return ItemActionPriority.NORMAL;
                }

                @Override
                public void onClick(ItemClickAction action) {
                    // Only a plain left click acts; shift and right clicks do nothing.
                    if(action.getClickType().equals(ClickType.LEFT)){
                        // Left Click - Buy
                        plugin.getMenuManager().getSubMenu().addItems(action.getClickedItem(), action.getMenu(), config);
                        plugin.getMenuManager().getSubMenu().openSubMenu(action.getPlayer());
                    }
                }
            });
        }

        minerMenu.setItem(config.getInt("buttons.close.slot"), new CloseMenuActionItem(
                ChatUtils.color(config.getString("buttons.close.name")),
                new ItemStack(Material.getMaterial(config.getString("buttons.close.material")))));

        minerMenu.setItem(config.getInt("buttons.back.slot"),
                new BackActionItem(
                        ChatUtils.color(config.getString("buttons.back.name")),
                        new ItemStack(Material.getMaterial(config.getString("buttons.back.material")))));

        minerMenu.registerListener(plugin);
    }

    public void openMinerMenu(Player player, ItemMenu parent){
        // The parent is set on every open, so the same menu can follow whichever menu opened it.
        minerMenu.setParent(parent);
        minerMenu.open(player);
    }

    public void reloadMenu(){
        // The old menu is cleared first; loadMinerMenu then builds a new ItemMenu from the reread
        // file.
        this.minerMenu.clear();
        file = new File(this.plugin.getDataFolder() + File.separator + "Shops", "Miner.yml");
        config = YamlConfiguration.loadConfiguration(file);
        minerItems = Objects.requireNonNull(config.getConfigurationSection("items")).getKeys(false);
        loadMinerMenu();
    }

    /**
     * Builds five lines: a blank line, "Cost", the current buyPrice in coins, a blank line and the
     * trade prompt.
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
