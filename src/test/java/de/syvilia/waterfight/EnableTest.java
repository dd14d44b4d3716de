/*
 * Checks what enabling the plug-in leaves behind: config.yml filled with its default prefix,
 * options, messages and item settings, an empty locations.yml, and each of the four commands bound
 * to its executor. Stopping prints the version and author. A locations.yml that is not valid YAML
 * makes the start throw, and the file is left as it was.
 */
package de.syvilia.waterfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.syvilia.waterfight.Commands.ReloadConfig;
import de.syvilia.waterfight.Commands.SetDeathHeight;
import de.syvilia.waterfight.Commands.SetSpawn;
import de.syvilia.waterfight.Commands.SetSpawnLow;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class EnableTest extends ConsoleHarness {

    @Test
    public void enableWritesDefaultsCreatesLocationsAndBindsCommands() throws Exception {
        YamlConfiguration config = new YamlConfiguration();
        config.load(dataFile("config.yml"));
        assertEquals("&8[&bWaterFight&8] &7", config.get("Prefix"));
        assertEquals(true, config.get("Options.useWelcomeMessage"));
        assertEquals("&cYou have no permission for this command!", config.get("Messages.NoPermission"));
        // Item types are kept as numeric ids, here 332 with an amount of 16.
        assertEquals(332, config.get("Items.Material.Snowball"));
        assertEquals(16, config.get("Items.Amount.Snowball"));
        // The file exists after the first start but holds no keys until a location is set.
        assertEquals("", read("locations.yml"));
        assertTrue(Main.getPlugin().getCommand("waterfightsetspawn").getExecutor() instanceof SetSpawn);
        assertTrue(Main.getPlugin().getCommand("waterfightsetspawnlow").getExecutor() instanceof SetSpawnLow);
        assertTrue(Main.getPlugin().getCommand("waterfightsetdeathheight").getExecutor() instanceof SetDeathHeight);
        assertTrue(Main.getPlugin().getCommand("waterfightreloadconfig").getExecutor() instanceof ReloadConfig);
        assertTrue(run("stop").contains("1.0-BETA by wavemaker"));
    }

    @Test
    public void locationsThatAreNotYamlStopTheEnableAndAreKept() throws Exception {
        run("stop");
        write("locations.yml", "Locations: [unclosed\n");
        // The failed start must not save over the bad file, which the next assertion checks byte
        // for byte.
        assertThrows(IllegalStateException.class, this::start);
        assertEquals("Locations: [unclosed\n", read("locations.yml"));
    }
}
