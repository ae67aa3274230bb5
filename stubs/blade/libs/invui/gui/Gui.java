// Stand-in for InvUI's Gui: a grid of items; a slot without one shows the background.
package blade.libs.invui.gui;

import blade.libs.invui.item.Item;
import blade.libs.invui.item.ItemProvider;

public class Gui {
    private final int width;
    public final Item[] items;
    public ItemProvider background;

    private Gui(int width, int height) {
        this.width = width;
        items = new Item[width * height];
    }

    public static Gui empty(int width, int height) {
        return new Gui(width, height);
    }

    public void setBackground(ItemProvider background) {
        this.background = background;
    }

    public void setItem(int x, int y, Item item) {
        items[y * width + x] = item;
    }
}
