/*
 * Runs the grappling bow plugin without a real server. The constructor loads the class named under
 * main in plugin.yml and gives it a Server whose plugin manager is the shared events field, then
 * enables it. After that, command, shoot and click feed commands and events to it. Each command
 * call makes a new player with its own random id at 0, 64, 0 in world.
 */
package com.valvodor.grapplingbow;

import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

// Acts as the server; the tests use it too.
public class Example {
    final PluginManager events = new PluginManager();
    final World world = new World("world");
    final GrapplingBowPlugin plugin;

    Example(Path dataFolder) throws Exception {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        // The cast throws ClassCastException if plugin.yml names a class that is not a
        // GrapplingBowPlugin.
        plugin = (GrapplingBowPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        // init has to run before onEnable, because the server and the config path are only set in
        // init.
        plugin.init(() -> events, dataFolder);
        plugin.onEnable();
    }

    Player command(String permission, String... args) {
        Player player = new Player(new Location(world, 0, 64, 0), Set.of(permission));
        plugin.onCommand(player, new Command("grapplingbow"), "grapplingbow", args);
        return player;
    }

    Arrow shoot(Player player, Location landing) {
        Arrow arrow = new Arrow(landing, player);
        // Launch is fired before hit, the order a real shot gives, and both reach the listeners
        // registered on events.
        events.callEvent(new ProjectileLaunchEvent(arrow));
        events.callEvent(new ProjectileHitEvent(arrow));
        return arrow;
    }

    boolean click(Player player) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR);
        events.callEvent(event);
        // True when a handler cancelled the click.
        return event.isCancelled();
    }

    public static void main(String[] args) throws Exception {
        var server = new Example(Path.of("target/GrapplingBow"));
        var player = server.command("grapplingbow.get");
        server.shoot(player, new Location(server.world, 3, 68, 0));
        server.click(player);
        player.getMessages().forEach(System.out::println);
        System.out.println("Velocity: " + player.getVelocity());
        server.plugin.onDisable();
    }
}
