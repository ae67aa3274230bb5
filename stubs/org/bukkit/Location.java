// Stand-in for Paper's Location: a point in a named world.
package org.bukkit;

public record Location(String world, double x, double y, double z) {
    public String getWorld() {
        return world;
    }

    public double distance(Location o) {
        if (!world.equals(o.world)) {
            throw new IllegalArgumentException("different worlds");
        }
        return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }
}
