package org.bukkit;

/**
 * Stand-in for the Bukkit API's UnsafeValues. The stand-in's Material holds no legacy
 * materials, so each material is already the one in use.
 */
public class UnsafeValues {

    public Material fromLegacy(Material material) {
        return material;
    }
}
