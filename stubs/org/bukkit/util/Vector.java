// Stand-in for the Bukkit API.
package org.bukkit.util;

/**
 * Immutable: each operation returns a new Vector, whereas Bukkit's subtract, normalize and
 * multiply change the vector itself and return it.
 */
public record Vector(double x, double y, double z) {
    public Vector subtract(Vector other) {
        return new Vector(x - other.x, y - other.y, z - other.z);
    }

    public Vector normalize() {
        return multiply(1 / Math.sqrt(x * x + y * y + z * z));
    }

    public Vector multiply(double factor) {
        return new Vector(x * factor, y * factor, z * factor);
    }
}
