// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import lombok.Data;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Data
public class ItemStack {
    private final Material type;
    private ItemMeta itemMeta;

    public boolean hasItemMeta() {
        return itemMeta != null;
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself, so edits take effect without setItemMeta; Bukkit hands
        // out a copy.
        return itemMeta == null ? new ItemMeta() : itemMeta;
    }
}
