package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.ServicePriority;

/**
 * Example start, playing the server's part on the stand-in: starts a server in server/, gives
 * the player Steve a balance (the first argument, 1000 by default) in an in-memory economy,
 * loads the plug-in from its plugin.yml, then runs each line of standard input: "/shop ..." as
 * Steve, "console /shop ..." from the console, "click SLOT [CLICKTYPE]" in Steve's open menu.
 */
public class ExampleServer {

    public static void main(String[] args) throws Exception {
        Bukkit.startServer(new File("server"));
        MemoryEconomy economy = new MemoryEconomy();
        Player player = new Player("Steve");
        economy.depositPlayer(player, args.length > 0 ? Double.parseDouble(args[0]) : 1000);
        Bukkit.getServicesManager().register(Economy.class, economy, null, ServicePriority.Normal);
        Bukkit.getPluginManager().loadPlugin();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : player;
            String command = sender == player ? line.trim() : line.trim().substring(7).trim();
            if (words[0].equals("click") && player.getOpenInventory() != null) {
                ClickType click = words.length > 2 ? ClickType.valueOf(words[2]) : ClickType.LEFT;
                Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[1]), click));
            } else if (command.startsWith("/")) {
                Bukkit.dispatchCommand(sender, command.substring(1));
            }

            Inventory menu = player.getOpenInventory();
            StringBuilder out = new StringBuilder("> " + line + "\nMenu: " + (menu == null ? "none" : menu.getTitle()));
            for (int slot = 0; menu != null && slot < menu.getSize(); slot++) {
                ItemStack item = menu.getItem(slot);
                if (item != null) {
                    out.append("\n  ").append(slot).append(": ").append(item.getItemMeta().getDisplayName()).append(" x").append(item.getAmount())
                            .append(item.getItemMeta().hasLore() ? " |" + String.join(" ", item.getItemMeta().getLore()) : "");
                }
            }
            sender.getMessages().forEach(message -> out.append("\n").append(sender.getName()).append(" got: ").append(message));
            sender.getMessages().clear();
            out.append("\nBalance: ").append(economy.getBalance(player)).append("\nInventory:");
            for (ItemStack item : player.getInventory().getContents()) {
                if (item != null) {
                    out.append(" ").append(item.getType()).append(" x").append(item.getAmount());
                }
            }
            System.out.println(out.toString().replaceAll("\u00A7.", ""));
        }
    }
}
