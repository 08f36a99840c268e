package me.nix.seggsshop.Commands;

import me.nix.seggsshop.Main;
import me.nix.seggsshop.Utils.ChatUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /shop opens the main menu for a player; /shop reload rebuilds the six shops from their files.
 * Any other argument returns false, so the server shows the usage.
 */
public class ShopCommand implements CommandExecutor {

    private final Main plugin;

    public ShopCommand(Main plugin){
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){

        if(args.length == 0){
            if(!(sender instanceof Player)){
                sender.sendMessage(ChatUtils.color("&cOnly a player can open the shop."));
                return true;
            }
            plugin.getMenuManager().getMainMenu().openMainMenu((Player) sender);
            return true;
        }

        if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
            if(!sender.hasPermission("seggsshop.reload")){
                sender.sendMessage(ChatUtils.color("&cYou do not have permission to reload the shop."));
                return true;
            }
            plugin.getMenuManager().reloadMenus();
            sender.sendMessage(ChatUtils.color("&aShops reloaded."));
            return true;
        }

        return false;
    }

}
