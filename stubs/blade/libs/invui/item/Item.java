// Stand-in for InvUI's Item.
package blade.libs.invui.item;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

public interface Item {
    ItemProvider getItemProvider();

    /**
     * Takes no click event argument, unlike InvUI's handleClick.
     */
    void handleClick(ClickType clickType, Player player);
}
