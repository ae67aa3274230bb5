// Stand-in for InvUI's CycleItem: a left click moves to the next state, a right click to the previous.
package blade.libs.invui.item.impl;

import blade.libs.invui.item.Item;
import blade.libs.invui.item.ItemProvider;
import java.util.function.BiConsumer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

public class CycleItem implements Item {
    private final BiConsumer<Player, Integer> stateChangeHandler;
    private final ItemProvider[] states;
    private int state;

    private CycleItem(BiConsumer<Player, Integer> stateChangeHandler, int start, ItemProvider[] states) {
        this.stateChangeHandler = stateChangeHandler;
        this.state = start;
        this.states = states;
    }

    public static CycleItem withStateChangeHandler(BiConsumer<Player, Integer> handler, int start, ItemProvider... states) {
        return new CycleItem(handler, start, states);
    }

    @Override
    public ItemProvider getItemProvider() {
        return states[state];
    }

    @Override
    public void handleClick(ClickType clickType, Player player) {
        if (clickType == ClickType.LEFT || clickType == ClickType.RIGHT) {
            state = Math.floorMod(state + (clickType == ClickType.LEFT ? 1 : -1), states.length);
            stateChangeHandler.accept(player, state);
        }
    }
}
