// Stand-in for the Bukkit API.
package org.bukkit.entity;

import lombok.Data;
import org.bukkit.Location;
import org.bukkit.persistence.PersistentDataContainer;

@Data
public class Arrow {
    private final Location location;
    private final Object shooter;
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();
    private boolean removed;

    /**
     * Only sets the flag that isRemoved reads; Bukkit's remove takes the arrow out of its world.
     */
    public void remove() {
        removed = true;
    }
}
