// Stand-in for Paper's BukkitScheduler: the console's `tick` runs each task once.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();

    /** Runs the task every tick; the project asks for no other delay or period. */
    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        return () -> tasks.remove(task);
    }

    public void tick() {
        new ArrayList<>(tasks).forEach(Runnable::run);
    }
}
