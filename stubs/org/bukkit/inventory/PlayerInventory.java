// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
    private final List<ItemStack> items = new ArrayList<>();

    public void addItem(ItemStack item) {
        items.add(item);
    }

    public ItemStack getItemInMainHand() {
        // The first slot is the held one.
        return items.isEmpty() ? null : items.get(0);
    }
}
