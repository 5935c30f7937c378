// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public record FileConfiguration(Map<?, ?> values) {
    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            // A missing key partway along leaves null, and the next step throws
            // NullPointerException; Bukkit returns null instead.
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        return (String) get(path);
    }

    /**
     * A missing or non-numeric value throws here, in getDouble too; Bukkit's getLong and getDouble
     * give 0.
     */
    public long getLong(String path) {
        return ((Number) get(path)).longValue();
    }

    public double getDouble(String path) {
        return ((Number) get(path)).doubleValue();
    }

    public List<String> getStringList(String path) {
        return ((List<?>) get(path)).stream().map(String::valueOf).toList();
    }
}
