package mibenor.menu.menu.size;

/**
 * Chest menu sizes of one to six lines of nine slots.
 */
public enum ItemMenuSize {

    ONE_LINE(9),
    TWO_LINE(18),
    THREE_LINE(27),
    FOUR_LINE(36),
    FIVE_LINE(45),
    SIX_LINE(54),
    ;

    private final int size;

    ItemMenuSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    /**
     * The smallest size that holds that many slots; six lines for more than 54.
     */
    public static ItemMenuSize fitOf(int slots) {
        for (ItemMenuSize menuSize : values()) {
            if (menuSize.size >= slots) {
                return menuSize;
            }
        }
        return SIX_LINE;
    }
}
