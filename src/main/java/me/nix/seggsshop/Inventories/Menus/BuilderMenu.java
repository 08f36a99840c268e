/*
 * Builds a shop menu from Shops/Builder.yml in the plugin data folder. Each key under items
 * becomes a clickable icon at its configured slot, with a cost lore, and the close and back
 * buttons come from the buttons section. A left click on an icon passes the clicked item, this
 * menu and the loaded config to the menu manager's sub-menu, then opens that sub-menu for the
 * player. The constructor and reloadMenu both read the file and then call loadBuilderMenu, which
 * creates a new ItemMenu each time. The buyPrice field is shared state: each loop pass writes it
 * just before lore() reads it.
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

@SuppressWarnings("unused")
public class BuilderMenu {

    private Main plugin;
    private ItemMenu builderMenu;
    /**
     * Price of the entry being built right now; it only holds a meaningful value between its
     * assignment in the loop and the lore() call that follows.
     */
    private int buyPrice;
    private File file;
    private YamlConfiguration config;
    private Set<String> builderItems;

    public BuilderMenu(Main plugin){

        this.plugin = plugin;
        file = new File(this.plugin.getDataFolder() + File.separator + "Shops","Builder.yml");
        config = YamlConfiguration.loadConfiguration(file);
        // Holds only the top-level keys of the items section; requireNonNull throws
        // NullPointerException when the file has no items section, so construction fails at this
        // point.
        builderItems = Objects.requireNonNull(config.getConfigurationSection("items")).getKeys(false);

        loadBuilderMenu();

    }

    private void loadBuilderMenu(){

        builderMenu = new ItemMenu(config.getString("title"), ItemMenuSize.fitOf(config.getInt("size")),null);

        for(String i : builderItems){

            int slot = config.getInt("items." + i + ".slot");
            String materialString = config.getString("items." + i + ".material");
            // This must be set before lore() is called below, because lore() reads the field; a
            // missing buyPrice reads as 0.
            buyPrice = config.getInt("items." + i + ".buyPrice");

            // getMaterial returns null for an unknown or missing name; such an entry is skipped.
            Material material = Material.getMaterial(materialString);
            if(material == null) continue;

            ActionItem builderItem = new ActionItem(new ItemStack(material));
            // The display name is the material's enum name with an &f prefix, so OAK_LOG becomes
            // &fOAK_LOG before ChatUtils.color is applied.
            builderItem.setName(ChatUtils.color("&f" + builderItem.getIcon().getType().name()));
            builderItem.setLore(lore());
            builderMenu.setItem(slot,builderItem);
            builderItem.addAction(new ItemAction() {
                @Override
                public ItemActionPriority getPriority() {
                    return ItemActionPriority.NORMAL;
                }

                @Override
                public void onClick(ItemClickAction action) {
                    // Only a plain left click does anything; right clicks, shift clicks and every
                    // other click type fall through with no effect.
                    if(action.getClickType().equals(ClickType.LEFT)){
                        // config is read from the outer field when the click happens, so after
                        // reloadMenu the sub-menu gets the newly loaded file; the items are added
                        // before the sub-menu is opened.
                        plugin.getMenuManager().getSubMenu().addItems(action.getClickedItem(),action.getMenu(),config);
                        plugin.getMenuManager().getSubMenu().openSubMenu(action.getPlayer());
                    }
                }
            });

        }

        builderMenu.setItem(config.getInt("buttons.close.slot"),new CloseMenuActionItem(ChatUtils.color(config.getString("buttons.close.name")),
                new ItemStack(Material.getMaterial(config.getString("buttons.close.material")))));

        builderMenu.setItem(config.getInt("buttons.back.slot"),new BackActionItem(ChatUtils.color(config.getString("buttons.back.name")),
                new ItemStack(Material.getMaterial(config.getString("buttons.back.material")))));

        builderMenu.registerListener(plugin);

    }

    /**
     * The parent is replaced on every call, so the menu keeps whichever parent the most recent
     * caller passed.
     */
    public void openBuilderMenu(Player player, ItemMenu parent){
        builderMenu.setParent(parent);
        builderMenu.open(player);
    }

    public void reloadMenu(){

        // Empties the current menu before loadBuilderMenu builds a new ItemMenu and assigns it
        // over this one.
        builderMenu.clear();

        file = new File(plugin.getDataFolder() + File.separator + "Shops","Builder.yml");
        config = YamlConfiguration.loadConfiguration(file);
        builderItems = Objects.requireNonNull(config.getConfigurationSection("items")).getKeys(false);

        loadBuilderMenu();

    }

    public YamlConfiguration getConfig() {
        return config;
    }

    private ArrayList<String> lore(){

        ArrayList<String> loreList = new ArrayList<>();

        loreList.add("");
        loreList.add(ChatUtils.color("&7Cost"));
        // With buyPrice 64 this line is &664 Coins before coloring.
        loreList.add(ChatUtils.color("&6" + buyPrice + " Coins"));
        loreList.add("");
        loreList.add(ChatUtils.color("&eClick to trade!"));

        return loreList;
    }

}
