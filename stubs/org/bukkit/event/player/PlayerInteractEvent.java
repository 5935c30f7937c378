// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import lombok.Data;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

@Data
public class PlayerInteractEvent {
    private final Player player;
    private final Action action;
    /**
     * A plain flag here; in Bukkit, setCancelled denies both the block use and the item use.
     */
    private boolean cancelled;
}
