// Stand-in for InvUI's SimpleItem: an item that hands its clicks to a handler.
package blade.libs.invui.item.impl;

import blade.libs.invui.item.Click;
import blade.libs.invui.item.Item;
import blade.libs.invui.item.ItemProvider;
import blade.libs.invui.item.ItemWrapper;
import java.util.function.Consumer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class SimpleItem implements Item {
    private final ItemStack stack;
    private final Consumer<Click> clickHandler;

    public SimpleItem(ItemStack stack) {
        this(stack, click -> { });
    }

    public SimpleItem(ItemStack stack, Consumer<Click> clickHandler) {
        this.stack = stack;
        this.clickHandler = clickHandler;
    }

    @Override
    public ItemProvider getItemProvider() {
        return new ItemWrapper(stack);
    }

    @Override
    public void handleClick(ClickType clickType, Player player) {
        clickHandler.accept(new Click(clickType, player));
    }
}
