// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import lombok.Data;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

@Data
public class Player implements CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    private final Location location;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    /**
     * Null until it is set; Bukkit's getVelocity gives a vector.
     */
    private Vector velocity;

    public World getWorld() {
        return location.getWorld();
    }

    public boolean hasPermission(String permission) {
        // Only the exact names in the set count; Bukkit also grants permissions through operator
        // status, defaults and parent permissions.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        // Messages are stored in the list for tests to read instead of being sent to a client.
        messages.add(message);
    }
}
