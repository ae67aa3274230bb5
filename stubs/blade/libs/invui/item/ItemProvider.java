// Stand-in for InvUI's ItemProvider.
package blade.libs.invui.item;

import org.bukkit.inventory.ItemStack;

public interface ItemProvider {
    ItemStack get();
}
