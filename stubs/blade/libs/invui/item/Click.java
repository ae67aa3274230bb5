// Stand-in for InvUI's Click.
package blade.libs.invui.item;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

/**
 * Holds no inventory click event, unlike InvUI's Click.
 */
public class Click {
    private final ClickType clickType;
    private final Player player;

    public Click(ClickType clickType, Player player) {
        this.clickType = clickType;
        this.player = player;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public Player getPlayer() {
        return player;
    }
}
