package mibenor.menu.material;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class MaterialUtils {

    /**
     * The material the running server uses: a legacy one is converted, any other is returned as
     * it is.
     */
    public static Material getRightMaterial(Material material) {
        return material.isLegacy() ? Bukkit.getUnsafe().fromLegacy(material) : material;
    }
}
