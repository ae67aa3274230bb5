// Stand-in for Paper's Bukkit: the server's scheduler.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static final BukkitScheduler SCHEDULER = new BukkitScheduler();

    public static BukkitScheduler getScheduler() {
        return SCHEDULER;
    }
}
