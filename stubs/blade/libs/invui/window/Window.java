// Stand-in for InvUI's Window and its builder, one object here: open() makes it the player's open menu.
package blade.libs.invui.window;

import blade.libs.invui.gui.Gui;
import org.bukkit.entity.Player;

public class Window {
    public Gui gui;
    public String title;
    private Player viewer;

    public static Window single() {
        return new Window();
    }

    public Window setGui(Gui gui) {
        this.gui = gui;
        return this;
    }

    public Window setTitle(String title) {
        this.title = title;
        return this;
    }

    public Window build(Player viewer) {
        this.viewer = viewer;
        return this;
    }

    public void open() {
        viewer.openInventory = this;
    }
}
