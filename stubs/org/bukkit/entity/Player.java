// Stand-in for Paper's Player and the player's client.
package org.bukkit.entity;

import blade.libs.invui.window.Window;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final ServerPlayer handle;
    private final String name;
    private final String locale;
    private final AttributeInstance scale = new AttributeInstance();
    private Location location;
    public Window openInventory;
    public final List<String> messages = new ArrayList<>();

    public Player(ServerPlayer handle, String name, String locale, Location location) {
        this.handle = handle;
        this.name = name;
        this.locale = locale;
        this.location = location;
    }

    public ServerPlayer getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    public String getLocale() {
        return locale;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location to) {
        location = to;
        return true;
    }

    /**
     * Every attribute gives the same scale instance here, where Paper keeps one per attribute and
     * may return null.
     */
    public AttributeInstance getAttribute(Attribute attribute) {
        return scale;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public void closeInventory() {
        openInventory = null;
    }
}
