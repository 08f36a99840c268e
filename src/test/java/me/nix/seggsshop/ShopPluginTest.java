/*
 * Runs the whole plug-in on a fresh server in a temporary folder, with an in-memory Vault economy
 * in which the player starts at 100 coins. Each test drives it as a player would: it sends /shop
 * commands and fires InventoryClickEvent at the open view. It then checks the view's title, slot
 * icons, balance and messages. Builder's item in slot 10 is stone at buyPrice 2, and the trade
 * slots follow SubMenu's 10 + 2 * index layout.
 */
package me.nix.seggsshop;

import static org.bukkit.event.inventory.ClickType.LEFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import example.MemoryEconomy;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.ServicePriority;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in as the stand-in server loads it from plugin.yml, with an in-memory economy.
 */
class ShopPluginTest {

    @TempDir
    File server;

    private final MemoryEconomy economy = new MemoryEconomy();
    private final Player player = new Player("Steve");
    private File dataFolder;

    /**
     * The economy is registered before the plug-in loads, because onEnable looks it up and
     * disables itself without one. The 100-coin deposit sets the starting balance that the buying
     * test counts down from.
     */
    @BeforeEach
    void start() throws Exception {
        Bukkit.startServer(server);
        economy.depositPlayer(player, 100);
        Bukkit.getServicesManager().register(Economy.class, economy, null, ServicePriority.Normal);
        dataFolder = Bukkit.getPluginManager().loadPlugin().getDataFolder();
    }

    /**
     * The click goes to the player's current view, so it reaches only the menu that view belongs
     * to.
     */
    private void click(int slot, ClickType click) {
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), slot, click));
    }

    /**
     * Null means the player has no menu open.
     */
    private String openTitle() {
        return player.getOpenInventory() == null ? null : player.getOpenInventory().getTitle();
    }

    private ItemStack slot(int slot) {
        return player.getOpenInventory().getItem(slot);
    }

    @Test
    void startWritesBundledFilesAndWithoutEconomyDisables(@TempDir File bare) throws Exception {
        // Six files under Shops show that onEnable wrote every bundled shop file into the data
        // folder.
        assertEquals(6, new File(dataFolder, "Shops").list().length);
        Bukkit.dispatchCommand(player, "shop");
        assertEquals("Shop", openTitle());

        // A second server in an empty folder has no economy registered, so the newly loaded
        // plug-in disables itself.
        Bukkit.startServer(bare);
        assertFalse(Bukkit.getPluginManager().loadPlugin().isEnabled());
        // Closing first makes sure a null title afterwards comes from the command doing nothing,
        // not from the earlier view.
        player.closeInventory();
        Bukkit.dispatchCommand(player, "shop");
        assertNull(openTitle());
    }

    @Test
    void shopOpensMainMenuForPlayersOnly() {
        Bukkit.dispatchCommand(player, "shop");
        assertEquals("Shop", openTitle());
        // "buy" is not "reload", so onCommand returns false and the server sends the usage from
        // plugin.yml.
        Bukkit.dispatchCommand(player, "shop buy");
        assertEquals(List.of("/shop [reload]"), player.getMessages());

        // Cleared so that the check sees only the message from this command.
        Bukkit.getConsoleSender().getMessages().clear();
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "shop");
        assertEquals(List.of("\u00A7cOnly a player can open the shop."), Bukkit.getConsoleSender().getMessages());
    }

    @Test
    void eachShopOpensFromMainMenuWithPricesBackAndClose() {
        // Keys are main-menu slots and values are shop titles. Map.of has no fixed order, which is
        // why each pass starts again from /shop.
        for (Map.Entry<Integer, String> shop : Map.of(10, "Builder", 11, "Decorator", 12, "Farmer", 14, "Fisherman",
                15, "Miner", 16, "Misc").entrySet()) {
            Bukkit.dispatchCommand(player, "shop");
            click(shop.getKey(), LEFT);
            assertEquals(shop.getValue(), openTitle());
            // Expected names and prices are read from the shop's own file in the data folder, not
            // hard-coded.
            YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "Shops/" + shop.getValue() + ".yml"));
            for (String item : config.getConfigurationSection("items").getKeys(false)) {
                ItemStack icon = slot(config.getInt("items." + item + ".slot"));
                // Shop icons carry "Click to trade!", while the trade menu's options carry "Click
                // to buy!".
                assertEquals("\u00A7f" + config.getString("items." + item + ".material"), icon.getItemMeta().getDisplayName());
                assertEquals(List.of("", "\u00A77Cost", "\u00A76" + config.getInt("items." + item + ".buyPrice") + " Coins", "",
                        "\u00A7eClick to trade!"), icon.getItemMeta().getLore());
            }
            // Slot 18 is the shop's back button. It returns to the main menu because openShop
            // passed that menu as parent.
            click(18, LEFT);
            assertEquals("Shop", openTitle());
        }
        // Slot 22 is expected to hold the main menu's close button, so the view closes.
        click(22, LEFT);
        assertNull(openTitle());
    }

    @Test
    void leftClickOnItemOpensTradeWithCosts() {
        Bukkit.dispatchCommand(player, "shop");
        click(10, LEFT);
        // A right click on the stone item leaves the Builder shop open.
        click(10, ClickType.RIGHT);
        assertEquals("Builder", openTitle());

        click(10, LEFT);
        assertEquals("Trade", openTitle());
        for (int i = 0; i < 4; i++) {
            int amount = new int[]{1, 16, 32, 64}[i];
            assertEquals(amount, slot(10 + 2 * i).getAmount());
            // With buyPrice 2, the third lore line shows 2, 32, 64 and 128 coins for amounts 1,
            // 16, 32 and 64.
            assertEquals("\u00A76" + 2 * amount + " Coins", slot(10 + 2 * i).getItemMeta().getLore().get(2));
        }
        // Back returns to Builder, the shop menu that addItems set as parent.
        click(18, LEFT);
        assertEquals("Builder", openTitle());
    }

    @Test
    void buyingTakesCostAndGivesItemsOnlyWhenPaid() {
        Bukkit.dispatchCommand(player, "shop");
        // Builder opens, then the left click on its stone item opens the trade menu.
        click(10, LEFT);
        click(10, LEFT);
        // Slot 12 is the 16-piece option at 32 coins. The balance of 100 covers it, so 100 - 32
        // leaves 68.
        click(12, LEFT);
        // Slot 16 is the 64-piece option at 128 coins. Only 68 is left, so buy stops with a
        // message and gives nothing.
        click(16, LEFT);

        assertEquals(68, economy.getBalance(player));
        ItemStack bought = player.getInventory().getItem(0);
        assertEquals(Material.STONE, bought.getType());
        assertEquals(16, bought.getAmount());
        // An empty second inventory slot shows that the refused purchase added no stone.
        assertNull(player.getInventory().getItem(1));
        assertEquals(List.of("\u00A7aYou bought 16x STONE for 32 Coins.", "\u00A7cYou need 128 Coins to buy this."), player.getMessages());
    }

    @Test
    void reloadRebuildsShopsWithPermissionOnlySkippingUnknownMaterials() throws Exception {
        Path builder = new File(dataFolder, "Shops/Builder.yml").toPath();
        // Adds a valid DIAMOND entry at slot 16 and one with the unknown material name "DIAMONDD"
        // at slot 17, both under Builder's items.
        Files.writeString(builder, Files.readString(builder).replace("items:\n", "items:\n  diamond: {slot: 16, material: DIAMOND}\n  typo: {slot: 17, material: DIAMONDD}\n"));

        Bukkit.dispatchCommand(player, "shop reload");
        // Without seggsshop.reload, the command only sends the refusal, so the Builder shop below
        // still lacks the new diamond.
        assertEquals(List.of("\u00A7cYou do not have permission to reload the shop."), player.getMessages());
        Bukkit.dispatchCommand(player, "shop");
        click(10, LEFT);
        assertNull(slot(16));

        // A sender holding the permission triggers reloadMenus. The next Builder view shows the
        // diamond, while the entry with an unknown material leaves its slot empty.
        Bukkit.dispatchCommand(new Player("Admin", "seggsshop.reload"), "shop reload");
        Bukkit.dispatchCommand(player, "shop");
        click(10, LEFT);
        assertEquals(Material.DIAMOND, slot(16).getType());
        assertNull(slot(17));
    }
}
