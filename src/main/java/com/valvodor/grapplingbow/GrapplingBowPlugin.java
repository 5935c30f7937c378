/*
 * A Bukkit plugin that hands out a bow whose arrows become grapple anchors. Arrows fired while
 * holding the bow are tagged at launch. When a tagged arrow lands, its location is stored per
 * player and the arrow is removed. A later right-click with the bow launches the player toward
 * that point, limited by a cooldown, a same-world check and a maximum distance. The bow is
 * recognised by its display name, and every limit is read from the config field, which
 * reloadConfig keeps current.
 */
package com.valvodor.grapplingbow;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class GrapplingBowPlugin extends JavaPlugin implements Listener {

    /**
     * One anchor per player; a newer hit overwrites it, and it is removed after a successful pull
     * or a world mismatch.
     */
    private final Map<UUID, Location> playerArrow = new HashMap<>();
    /**
     * Time in milliseconds of the last successful pull; failed attempts never start the cooldown.
     */
    private final Map<UUID, Long> cooldown = new HashMap<>();
    private NamespacedKey arrowKey;
    private FileConfiguration config;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Calls the override below, so the config field is set before any handler reads it.
        reloadConfig();

        arrowKey = new NamespacedKey(this, "grappling");

        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("GrapplingBowPlugin enabled");
    }

    @Override
    public void onDisable() {
        getLogger().info("GrapplingBowPlugin disabled");
    }

    @Override
    public void reloadConfig() {
        super.reloadConfig();
        this.config = getConfig();
    }

    /**
     * Matches only the exact display name after '&' colour codes are translated; lore is ignored,
     * so a bow renamed to the same text also counts.
     */
    public boolean isGrapplingBow(ItemStack item) {
        if (item == null || item.getType() != Material.BOW) return false;
        if (!item.hasItemMeta()) return false;
        String name = item.getItemMeta().getDisplayName();
        String configName = config.getString("item.name");
        return name != null && name.equals(ChatColor.translateAlternateColorCodes('&', configName));
    }

    @EventHandler
    public void onBowShoot(ProjectileLaunchEvent event) {
        if (!(event.getEntity() instanceof Arrow arrow)) return;
        if (!(arrow.getShooter() instanceof Player player)) return;

        // Only the main-hand item is checked when the arrow is launched.
        if (isGrapplingBow(player.getInventory().getItemInMainHand())) {
            // Tagging the arrow entity lets the hit handler recognise it without knowing which
            // item fired it.
            arrow.getPersistentDataContainer().set(arrowKey, PersistentDataType.STRING, "grappling");
        }
    }

    @EventHandler
    public void onArrowHit(ProjectileHitEvent event) {
        if (!(event.getEntity() instanceof Arrow arrow)) return;
        if (!arrow.getPersistentDataContainer().has(arrowKey, PersistentDataType.STRING)) return;
        if (!(arrow.getShooter() instanceof Player player)) return;

        // Removing the arrow means each anchor can be used once.
        playerArrow.put(player.getUniqueId(), arrow.getLocation());
        arrow.remove();
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        Player player = event.getPlayer();
        if (!isGrapplingBow(player.getInventory().getItemInMainHand())) return;

        UUID uuid = player.getUniqueId();
        // Past this point every path cancels the event, so the bow does not draw while an anchor
        // exists.
        if (!playerArrow.containsKey(uuid)) return;

        long now = System.currentTimeMillis();
        // The config value is in seconds: with 3, a pull at 10000 ms blocks a click at 12500 ms,
        // because 2500 is less than 3000.
        long cooldownMs = config.getLong("cooldown") * 1000L;
        if (cooldown.containsKey(uuid) && now - cooldown.get(uuid) < cooldownMs) {
            player.sendMessage(ChatColor.RED + "Grappling is on cooldown!");
            event.setCancelled(true);
            return;
        }

        Location arrowLoc = playerArrow.get(uuid);
        // The stored point is dropped here because Location.distance cannot measure across worlds.
        if (arrowLoc.getWorld() != player.getWorld()) {
            player.sendMessage(ChatColor.RED + "Arrow is in a different world!");
            playerArrow.remove(uuid);
            event.setCancelled(true);
            return;
        }

        double maxDistance = config.getDouble("max-distance");
        // The anchor is kept when the player is too far, so they can walk closer and retry.
        if (player.getLocation().distance(arrowLoc) > maxDistance) {
            player.sendMessage(ChatColor.RED + "Too far from the arrow!");
            event.setCancelled(true);
            return;
        }

        // A unit vector scaled by pull-strength: an anchor straight above with strength 2 gives a
        // velocity of (0, 2, 0).
        Vector direction = arrowLoc.toVector().subtract(player.getLocation().toVector()).normalize();
        double strength = config.getDouble("pull-strength");
        player.setVelocity(direction.multiply(strength));

        player.sendMessage(ChatColor.GREEN + "Grappling!");

        playerArrow.remove(uuid);
        cooldown.put(uuid, now);

        event.setCancelled(true);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("grapplingbow")) {
            if (!(sender instanceof Player player)) {
                sender.sendMessage(ChatColor.RED + "Only players can use this command.");
                return true;
            }

            if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
                // Reloading needs a separate permission and is checked before the permission to
                // get the bow.
                if (!player.hasPermission("valvodor.admin")) {
                    player.sendMessage(ChatColor.RED + "No permission.");
                    return true;
                }
                reloadConfig();
                player.sendMessage(ChatColor.GREEN + "Config reloaded!");
                return true;
            }

            if (!player.hasPermission("grapplingbow.get")) {
                player.sendMessage(ChatColor.RED + "No permission.");
                return true;
            }

            player.getInventory().addItem(createGrapplingBow());
            player.sendMessage(ChatColor.GREEN + "You got a Grappling Bow!");
            return true;
        }

        return false;
    }

    private ItemStack createGrapplingBow() {
        ItemStack bow = new ItemStack(Material.BOW);
        ItemMeta meta = bow.getItemMeta();

        // Uses the same config name that isGrapplingBow compares, so renaming it and reloading
        // stops bows already handed out from matching.
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("item.name")));
        meta.setLore(config.getStringList("item.lore")
                .stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .toList());

        bow.setItemMeta(meta);
        return bow;
    }
}
