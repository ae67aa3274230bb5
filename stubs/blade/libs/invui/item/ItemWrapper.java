// Stand-in for InvUI's ItemWrapper.
package blade.libs.invui.item;

import org.bukkit.inventory.ItemStack;

public class ItemWrapper implements ItemProvider {
    private final ItemStack stack;

    public ItemWrapper(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack get() {
        return stack;
    }
}
