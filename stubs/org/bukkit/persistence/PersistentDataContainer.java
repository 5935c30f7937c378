// Stand-in for the Bukkit API.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, PersistentDataType> types = new HashMap<>();

    public void set(NamespacedKey key, PersistentDataType type, Object value) {
        // The value is dropped and only the type is kept, since has compares only the type; Bukkit
        // stores the value.
        types.put(key, type);
    }

    public boolean has(NamespacedKey key, PersistentDataType type) {
        return types.get(key) == type;
    }
}
