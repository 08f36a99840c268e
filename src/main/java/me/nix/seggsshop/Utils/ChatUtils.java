package me.nix.seggsshop.Utils;

import org.bukkit.ChatColor;

public class ChatUtils {

    /**
     * Turns "&" colour codes, such as "&6", into Minecraft's.
     */
    public static String color(String text){
        return ChatColor.translateAlternateColorCodes('&', text);
    }

}
