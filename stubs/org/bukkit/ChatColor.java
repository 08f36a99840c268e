package org.bukkit;

/**
 * Stand-in for the Bukkit API's ChatColor: only the translation of alternate colour codes.
 */
public final class ChatColor {

    public static final char COLOR_CHAR = '\u00A7';

    /**
     * Turns altColorChar into the colour character where a colour or format code follows it.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
