/*
 * Tests the plugin through Example. The first test covers giving the bow, the permission checks on
 * reload, and that reloading a changed config.yml makes an old bow unrecognised. The second test
 * takes one player through an anchor in another world, an anchor out of range, a pull and a
 * cooldown. JUnit 4 makes a new instance for each test, so each test gets its own temporary folder
 * and server.
 */
package com.valvodor.grapplingbow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;
import org.junit.Test;

public class GrapplingBowPluginTest {
    private final Path config = Files.createTempDirectory("grapplingbow").resolve("config.yml");
    /**
     * Field order matters: config must exist before server is built, because server takes its
     * parent as the data folder.
     */
    private final Example server = new Example(config.getParent());

    public GrapplingBowPluginTest() throws Exception {
    }

    @Test
    public void startGivesTheConfiguredBowAndReloadRenamesIt() throws Exception {
        var bow = server.command("grapplingbow.get").getInventory().getItemInMainHand();
        assertEquals("\u00a76Grappling Bow", bow.getItemMeta().getDisplayName());
        assertEquals(List.of("\u00a77Pulls you to its arrow"), bow.getItemMeta().getLore());
        assertTrue(server.plugin.isGrapplingBow(bow));
        Files.writeString(config, "item:\n  name: Hook");
        // Each command call makes a new player, so each list holds only the messages from that one
        // call.
        assertEquals(List.of("\u00a7cNo permission."), server.command("valvodor.admin").getMessages());
        assertEquals(List.of("\u00a7cNo permission."), server.command("grapplingbow.get", "reload").getMessages());
        assertEquals(List.of("\u00a7aConfig reloaded!"), server.command("valvodor.admin", "reload").getMessages());
        assertFalse(server.plugin.isGrapplingBow(bow));
    }

    @Test
    public void anchorPullsOnceWithinTheLimits() {
        var player = server.command("grapplingbow.get");
        server.shoot(player, new Location(new World("nether"), 0, 64, 0));
        server.click(player);
        // The anchor in the other world is not kept: the next click stays uncancelled and adds no
        // message.
        assertFalse(server.click(player));
        server.shoot(player, new Location(server.world, 0, 64, 99));
        server.click(player);
        server.click(player);
        var above = server.shoot(player, new Location(server.world, 0, 68, 0));
        assertTrue(above.isRemoved());
        assertTrue(server.click(player));
        // The arrow is 4 blocks straight up, so the pull has direction (0, 1, 0) and length 2.
        assertEquals(new Vector(0, 2, 0), player.getVelocity());
        // The pull used up the anchor, so a new anchor at the same spot then hits the cooldown.
        assertFalse(server.click(player));
        server.shoot(player, above.getLocation());
        server.click(player);
        assertEquals(List.of("\u00a7aYou got a Grappling Bow!", "\u00a7cArrow is in a different world!",
                "\u00a7cToo far from the arrow!", "\u00a7cToo far from the arrow!", "\u00a7aGrappling!",
                "\u00a7cGrappling is on cooldown!"), player.getMessages());
    }
}
