package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's Inventory: slots of item stacks, with a holder and a title.
 */
public class Inventory {

    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] contents;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        contents = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    /**
     * Stand-in only: the title it was created with.
     */
    public String getTitle() {
        return title;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    /**
     * Fills stacks of the same item up to 64, then empty slots; what does not fit is lost.
     */
    public void addItem(ItemStack... items) {
        // This stacks to 64 for every material and drops leftovers, but Bukkit uses each
        // material's limit and returns the leftovers.
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int i = 0; i < contents.length && left > 0; i++) {
                    if (pass == 1 && contents[i] == null) {
                        contents[i] = item.clone();
                        contents[i].setAmount(0);
                    }
                    if (item.isSimilar(contents[i])) {
                        int added = Math.min(left, 64 - contents[i].getAmount());
                        contents[i].setAmount(contents[i].getAmount() + added);
                        left -= added;
                    }
                }
            }
        }
    }
}
