/*
 * Builds an item stack whose material is first passed through MaterialUtils.getRightMaterial, and
 * whose amount defaults to one.
 */
package mibenor.menu.itemstack.safe;

import mibenor.menu.itemstack.custom.CustomItemStack;
import mibenor.menu.material.MaterialUtils;

import org.bukkit.Material;

public class SafeItemStack extends CustomItemStack {

    public SafeItemStack(Material material) {
        this(material, 1);
    }

    public SafeItemStack(Material material, int amount) {
        super();
        super.setType(MaterialUtils.getRightMaterial(material));
        setAmount(amount);
    }
}
