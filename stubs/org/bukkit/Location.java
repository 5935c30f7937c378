// Stand-in for the Bukkit API.
package org.bukkit;

import lombok.Value;
import org.bukkit.util.Vector;

/**
 * Immutable world-and-coordinates point; unlike Bukkit's mutable Location, it has no yaw, pitch or
 * setters.
 */
@Value
public class Location {
    World world;
    double x, y, z;

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    public double distance(Location other) {
        if (other.world != world) throw new IllegalArgumentException();
        return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
    }
}
