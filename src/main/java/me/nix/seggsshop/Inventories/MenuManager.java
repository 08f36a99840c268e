/*
 * Builds every menu of the plug-in once and hands them out, so all callers share one instance of
 * each. MainMenu, SubMenu and the six shop menus are each created from the same Main. The main
 * menu reaches the shops through plugin.getMenuManager() when a player clicks, not while they are
 * built. A reload rebuilds only the six shops. The main menu and the shared trade menu keep what
 * they were built with until the plug-in is enabled again.
 */
package me.nix.seggsshop.Inventories;

import me.nix.seggsshop.Inventories.Menus.BuilderMenu;
import me.nix.seggsshop.Inventories.Menus.DecoratorMenu;
import me.nix.seggsshop.Inventories.Menus.FarmerMenu;
import me.nix.seggsshop.Inventories.Menus.FishermanMenu;
import me.nix.seggsshop.Inventories.Menus.MainMenu;
import me.nix.seggsshop.Inventories.Menus.MinerMenu;
import me.nix.seggsshop.Inventories.Menus.MiscMenu;
import me.nix.seggsshop.Inventories.Menus.SubMenu;
import me.nix.seggsshop.Main;

/**
 * Creates each menu of the plug-in once; reloadMenus rebuilds the six shops from their files.
 */
public class MenuManager {

    /**
     * Each field is set once in the constructor, so a getter always returns the same object.
     */
    private final MainMenu mainMenu;
    private final SubMenu subMenu;
    private final BuilderMenu builderMenu;
    private final DecoratorMenu decoratorMenu;
    private final FarmerMenu farmerMenu;
    private final FishermanMenu fishermanMenu;
    private final MinerMenu minerMenu;
    private final MiscMenu miscMenu;

    /**
     * No menu constructor here calls getMenuManager. That matters because Main only stores this
     * manager after the constructor returns. MainMenu looks the manager up only when a player
     * clicks, by which time the field in Main is set.
     */
    public MenuManager(Main plugin){
        mainMenu = new MainMenu(plugin);
        subMenu = new SubMenu(plugin);
        builderMenu = new BuilderMenu(plugin);
        decoratorMenu = new DecoratorMenu(plugin);
        farmerMenu = new FarmerMenu(plugin);
        fishermanMenu = new FishermanMenu(plugin);
        minerMenu = new MinerMenu(plugin);
        miscMenu = new MiscMenu(plugin);
    }

    /**
     * Only the six shop menus are refreshed. MainMenu reads config.yml only in its constructor, so
     * edits to that file are not picked up here.
     */
    public void reloadMenus(){
        builderMenu.reloadMenu();
        decoratorMenu.reloadMenu();
        farmerMenu.reloadMenu();
        fishermanMenu.reloadMenu();
        minerMenu.reloadMenu();
        miscMenu.reloadMenu();
    }

    public MainMenu getMainMenu() {
        return mainMenu;
    }

    /**
     * One trade menu shared by every shop; each use refills it for the clicked item.
     */
    public SubMenu getSubMenu() {
        return subMenu;
    }

    public BuilderMenu getBuilderMenu() {
        return builderMenu;
    }

    public DecoratorMenu getDecoratorMenu() {
        return decoratorMenu;
    }

    public FarmerMenu getFarmerMenu() {
        return farmerMenu;
    }

    public FishermanMenu getFishermanMenu() {
        return fishermanMenu;
    }

    public MinerMenu getMinerMenu() {
        return minerMenu;
    }

    public MiscMenu getMiscMenu() {
        return miscMenu;
    }

}
