/*
 * Plug-in entry point: on enable it writes the bundled shop files, finds the economy and then
 * wires up the menus and the /shop command. Menus are built only after the files exist, since
 * their constructors read them. If no economy is found, the plug-in disables itself and returns
 * before the menus or the command are set up. The menu manager and economy are exposed through
 * getters that the menus and command call later.
 */
package me.nix.seggsshop;

import me.nix.seggsshop.Commands.ShopCommand;
import me.nix.seggsshop.Inventories.MenuManager;

import java.io.File;
import java.util.Objects;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Paths are relative both to the data folder and to the resources inside the plug-in jar, and
     * saveResource uses the same string for both.
     */
    private static final String[] FILES = {"config.yml", "Shops/Builder.yml", "Shops/Decorator.yml", "Shops/Farmer.yml",
            "Shops/Fisherman.yml", "Shops/Miner.yml", "Shops/Misc.yml"};

    private MenuManager menuManager;
    private Economy economy;

    /**
     * Writes the bundled files that the data folder lacks; without an economy behind Vault the
     * plug-in disables itself.
     */
    @Override
    public void onEnable(){

        for(String path : FILES){
            // Files the server owner has already edited are left as they are; only absent ones are
            // written.
            if(!new File(getDataFolder(), path).exists()){
                saveResource(path, false);
            }
        }

        // load returns the registered Economy provider, or null if there is none.
        economy = Bukkit.getServicesManager().load(Economy.class);
        if(economy == null){
            getLogger().severe("No economy found: SeggsShop needs Vault and an economy plug-in. Disabling.");
            // Returning here leaves menuManager null and the command without this executor.
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

        // Built after the files are written and the economy found, because the menu constructors
        // read the files and buy uses the economy.
        menuManager = new MenuManager(this);
        // requireNonNull throws if "shop" is not declared in plugin.yml.
        Objects.requireNonNull(getCommand("shop")).setExecutor(new ShopCommand(this));

    }

    public MenuManager getMenuManager() {
        return menuManager;
    }

    public Economy getEconomy() {
        return economy;
    }

}
