/*
 * Checks the plug-in's listeners by firing events from console lines and reading what the server
 * prints. Join and quit broadcast their messages, and a join gives the three-item kit and
 * teleports to the spawn. Damage and projectiles are judged against SpawnLow, and a move below the
 * death height resets the player. Hunger, block breaking, block placing and item drops are always
 * cancelled. Most tests call setLocations first, so spawn 80, SpawnLow 70 and death height 40
 * hold.
 */
package de.syvilia.waterfight;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ListenersTest extends ConsoleHarness {

    @Test
    public void joinBroadcastsGivesTheKitAndTeleportsToTheSpawn() {
        setLocations();
        String out = run("join Carl", "inv Carl");
        assertTrue(out.contains("[broadcast] \u00a78[\u00a7bWaterFight\u00a78] \u00a77\u00a7aCarl joined the game"));
        // The kit fills slots 0 to 2, each with a gold display name; only the sword has an
        // enchantment, knockback at level 1.
        assertTrue(out.contains("slot 0: STONE_SWORD x1 \"\u00a76Sword\" {KNOCKBACK=1}"));
        assertTrue(out.contains("slot 1: FISHING_ROD x1 \"\u00a76Rod\""));
        assertTrue(out.contains("slot 2: SNOW_BALL x16 \"\u00a76Snowball\""));
        assertTrue(out.contains("location 0.0 80.0 0.0"));
        assertTrue(out.contains("[Carl] \u00a78[\u00a7bWaterFight\u00a78] \u00a77\u00a7eWelcome Carl to WaterFight."));
    }

    @Test
    public void joinWarnsOnlyOpsAboutMissingLocations() {
        String op = run("op Admin", "join Admin");
        assertTrue(op.contains("The spawn is not set!"));
        assertTrue(op.contains("The lowest height of the spawn has not yet been set!"));
        assertTrue(op.contains("The Death Height is not set!"));
        // A player without op gets no warning, so nothing at all is printed for Bob.
        assertFalse(run("join Bob").contains("[Bob]"));
    }

    @Test
    public void quitBroadcastsTheLeaveMessage() {
        assertTrue(run("join Bob", "quit Bob").contains("[broadcast] \u00a78[\u00a7bWaterFight\u00a78] \u00a77\u00a7cBob left the game"));
    }

    @Test
    public void damageIsCancelledAboveSpawnLowAndZeroAtOrBelowIt() {
        // With no SpawnLow set yet, the damage passes through unchanged.
        assertTrue(run("join Bob", "damage Bob 5").contains("EntityDamageEvent not cancelled, damage left 5.0"));
        setLocations();
        assertTrue(run("move Bob 0 71 0", "damage Bob 5").contains("EntityDamageEvent cancelled"));
        // floor(70.9) = 70 is not above SpawnLow 70, so the check goes by block Y: the event
        // stands but its damage is set to 0.
        assertTrue(run("move Bob 0 70.9 0", "damage Bob 5").contains("EntityDamageEvent not cancelled, damage left 0.0"));
    }

    @Test
    public void hungerIsCancelled() {
        assertTrue(run("join Bob", "food Bob 3", "inv Bob").contains("FoodLevelChangeEvent cancelled"));
    }

    @Test
    public void fallingBelowTheDeathHeightResetsThePlayer() {
        // Damage and one thrown snowball come before the locations are set, leaving 15 snowballs
        // and less than full health.
        run("join Bob", "damage Bob 5", "throw Bob");
        setLocations();
        // At y 40 the player is at, not below, the death height, so nothing resets.
        String at = run("move Bob 0 40 0", "inv Bob");
        assertFalse(at.contains("You Died!"));
        assertTrue(at.contains("SNOW_BALL x15"));

        // floor(39.5) = 39 is below 40, so the player gets the message, a full kit again, the
        // spawn location and full health and food.
        String below = run("move Bob 0 39.5 0", "inv Bob");
        assertTrue(below.contains("[Bob] \u00a78[\u00a7bWaterFight\u00a78] \u00a77\u00a7cYou Died!"));
        assertTrue(below.contains("slot 2: SNOW_BALL x16"));
        assertTrue(below.contains("location 0.0 80.0 0.0, health 20.0, food 20"));
    }

    @Test
    public void projectilesAreCancelledAboveSpawnLowAndTheKitIsBack() {
        setLocations();
        // At y 70, not above SpawnLow, the throw goes ahead and uses one snowball.
        String at = run("join Bob", "move Bob 0 70 0", "throw Bob", "inv Bob");
        assertTrue(at.contains("ProjectileLaunchEvent not cancelled"));
        assertTrue(at.contains("SNOW_BALL x15"));

        // Above SpawnLow the launch is cancelled and the snowball count is back to 16.
        String above = run("move Bob 0 71 0", "throw Bob", "inv Bob");
        assertTrue(above.contains("ProjectileLaunchEvent cancelled"));
        assertTrue(above.contains("SNOW_BALL x16"));
    }

    @Test
    public void blockBreakBlockPlaceAndItemDropAreCancelled() {
        String out = run("join Bob", "break Bob", "place Bob", "drop Bob");
        assertTrue(out.contains("BlockBreakEvent cancelled"));
        assertTrue(out.contains("BlockPlaceEvent cancelled"));
        assertTrue(out.contains("PlayerDropItemEvent cancelled"));
    }
}
