package org.bukkit;

/**
 * Stand-in for the Bukkit API's Material: the materials that the plug-in's files name, and no
 * legacy ones.
 */
public enum Material {

    AIR, ARROW, BARRIER, CHEST, STONE, COBBLESTONE, OAK_LOG, OAK_PLANKS, BRICKS, GLASS,
    FLOWER_POT, PAINTING, WHITE_WOOL, LANTERN, WHEAT, WHEAT_SEEDS, CARROT, POTATO,
    FISHING_ROD, COD, SALMON, DIAMOND_PICKAXE, COAL, IRON_INGOT, DIAMOND, BONE, STRING,
    ENDER_PEARL;

    /**
     * Null for an unknown or missing name.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }

    public boolean isLegacy() {
        return name().startsWith("LEGACY_");
    }
}
