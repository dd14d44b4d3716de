/*
 * Drives the plug-in's commands through console lines and checks what a player or the console sees
 * and what lands in plugins/WaterFight/locations.yml and config.yml. Each test first shows that a
 * player without op is refused and nothing is written, then that an op succeeds. A saved spawn
 * must survive a stop and a fresh start on the same folder. The reload test shows that edits to
 * config.yml take effect only after the reload command.
 */
package de.syvilia.waterfight;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandsTest extends ConsoleHarness {

    @Test
    public void setSpawnNeedsPermissionAndSurvivesARestart() throws Exception {
        // Bob is not op, so he is refused; his line carries the Prefix and NoPermission texts with
        // each &-code turned into its section-sign form.
        assertTrue(run("join Bob", "cmd Bob setspawn").contains("[Bob] \u00a78[\u00a7bWaterFight\u00a78] \u00a77\u00a7cYou have no permission for this command!"));
        assertFalse(read("locations.yml").contains("Spawn"));

        // Both the short label setspawn and the full name waterfightsetspawn reach the same
        // command.
        assertTrue(run("op Admin", "join Admin", "move Admin 1.5 70 -2", "cmd Admin waterfightsetspawn")
                .contains("You have set the spawn position"));
        // The stop and new start share the temporary folder, so the new plug-in must read the
        // spawn back from locations.yml and teleport the joining player there.
        run("stop");
        start();
        assertTrue(run("join Bob", "inv Bob").contains("location 1.5 70.0 -2.0"));
    }

    @Test
    public void setSpawnLowAndDeathHeightStoreTheBlockY() throws Exception {
        String denied = run("join Bob", "move Bob 0 50 0", "cmd Bob setspawnlow", "cmd Bob waterfightsetdeathheight");
        assertTrue(denied.contains("permission"));
        assertFalse(read("locations.yml").contains("SpawnLow") || read("locations.yml").contains("DeathHeight"));

        // 63.8 is stored as its block Y, floor(63.8) = 63, for both SpawnLow and DeathHeight.
        String done = run("op Admin", "join Admin", "move Admin 0 63.8 0", "cmd Admin setspawnlow", "cmd Admin deathheight");
        assertTrue(done.contains("You have set the lowest height of the spawn"));
        assertTrue(done.contains("You have set the death height position"));
        assertTrue(read("locations.yml").contains("SpawnLow: 63"));
        assertTrue(read("locations.yml").contains("DeathHeight: 63"));
    }

    @Test
    public void reloadConfigUsesTheEditedFile() throws Exception {
        run("op Admin", "join Admin");
        write("config.yml", read("config.yml").replace("You have set the spawn position", "Spawn saved"));
        // The file on disk is already edited, but the old text still shows, because the config is
        // reread only on reload.
        assertTrue(run("cmd Admin setspawn").contains("You have set the spawn position"));

        assertTrue(run("cmd Admin waterfightreloadconfig").contains("The config was successfully reloaded"));
        // A line without cmd runs as the console, which may also reload.
        assertTrue(run("waterfightreloadconfig").contains("The config was successfully reloaded"));
        assertTrue(run("cmd Admin setspawn").contains("Spawn saved"));
        assertTrue(run("join Bob", "cmd Bob waterfightreloadconfig").contains("You have no permission"));
    }
}
