/*
 * Plugin entry point that holds the state every other class shares: the static instance returned
 * by getPlugin and the locations store behind getLocations and saveLocations. onEnable sets the
 * instance, loads locations.yml, fills in and saves default config values, then registers the
 * listeners and the four command executors. Because registration comes last, handlers never run
 * before the instance and the store exist. Commands write spawn, spawn-low and death height into
 * the store, and the listeners read them back on each event.
 */
package de.syvilia.waterfight;

import de.syvilia.waterfight.Commands.ReloadConfig;
import de.syvilia.waterfight.Commands.SetDeathHeight;
import de.syvilia.waterfight.Commands.SetSpawn;
import de.syvilia.waterfight.Commands.SetSpawnLow;
import de.syvilia.waterfight.Events.Break;
import de.syvilia.waterfight.Events.Damage;
import de.syvilia.waterfight.Events.DeathHeight;
import de.syvilia.waterfight.Events.Drop;
import de.syvilia.waterfight.Events.Hunger;
import de.syvilia.waterfight.Events.JoinEvent;
import de.syvilia.waterfight.Events.NoInteract;
import de.syvilia.waterfight.Events.Place;
import de.syvilia.waterfight.Events.QuitEvent;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /**
     * Set at the start of onEnable and null before it; the listeners and commands reach the config
     * through it.
     */
    private static Main instance;

    /**
     * Path of locations.yml in the plugin data folder, kept for saveLocations.
     */
    private static File locationsFile;
    /**
     * In-memory store for Locations.Spawn, a serialized Location, and for Locations.SpawnLow and
     * Locations.DeathHeight, which are block Y ints. Changes reach disk only through
     * saveLocations.
     */
    private static FileConfiguration locations;



    @Override
    public void onEnable() {

        // This must come before registration, because the handlers and executors call getPlugin.
        instance = this;

        // If the file cannot be created, this is only printed and the store stays unset; if it
        // cannot be parsed, the enable stops, so no save overwrites the stored locations.
        try {
            loadLocations();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidConfigurationException e) {
            throw new IllegalStateException(e);
        }

        // addDefault only registers fallbacks; values already in config.yml are kept.
        final FileConfiguration config = this.getConfig();



        //ADDITEMS TO CONFIG
        config.addDefault("Prefix", "&8[&bWaterFight&8] &7");
        config.addDefault("Options.useWelcomeMessage", true);
        //MESSAGES
        config.addDefault("Messages.Death", "&cYou Died!");
        config.addDefault("Messages.Join", "&a[player] joined the game");
        config.addDefault("Messages.Leave", "&c[player] left the game");
        config.addDefault("Messages.SpawnNotSet", "&cThe spawn is not set! Set it with &e/setspawn");
        config.addDefault("Messages.SpawnLowNotSet", "&cThe lowest height of the spawn has not yet been set! Set it with &e/setspawnlow");
        config.addDefault("Messages.DeathHeightNotSet", "&cThe Death Height is not set! Set it with &e/deathheight");
        config.addDefault("Messages.SetSpawn", "&aYou have set the spawn position");
        config.addDefault("Messages.SetSpawnLow", "&aYou have set the lowest height of the spawn");
        config.addDefault("Messages.SetDeathHeight", "&aYou have set the death height position");
        config.addDefault("Messages.Welcome", "&eWelcome [player] to WaterFight. We hope you enjoy playing.");
        config.addDefault("Messages.NoPermission", "&cYou have no permission for this command!");
        config.addDefault("Messages.ConfigReload", "&cThe config was successfully reloaded");
        //ITEMS
        config.addDefault("Items.Material.Sword", 272);
        // The item materials are numeric ids that the kit code hands to the numeric Material
        // lookup.
        config.addDefault("Items.Material.Rod", 346);
        config.addDefault("Items.Material.Snowball", 332);
        config.addDefault("Items.Name.Sword", "&6Sword");
        config.addDefault("Items.Name.Rod", "&6Rod");
        config.addDefault("Items.Name.Snowball", "&6Snowball");
        config.addDefault("Items.Amount.Snowball", 16);

        // copyDefaults fills every missing key from the defaults, and saveConfig then writes the
        // complete set to config.yml so admins can edit it.
        config.options().copyDefaults(true);
        saveConfig();

        //Events
        Bukkit.getPluginManager().registerEvents(new JoinEvent(), this);
        Bukkit.getPluginManager().registerEvents(new Drop(), this);
        Bukkit.getPluginManager().registerEvents(new Break(), this);
        Bukkit.getPluginManager().registerEvents(new Place(), this);
        Bukkit.getPluginManager().registerEvents(new Hunger(), this);
        Bukkit.getPluginManager().registerEvents(new Damage(), this);
        Bukkit.getPluginManager().registerEvents(new QuitEvent(), this);
        Bukkit.getPluginManager().registerEvents(new DeathHeight(), this);
        Bukkit.getPluginManager().registerEvents(new NoInteract(), this);

        //Commands
        getCommand("waterfightsetspawn").setExecutor(new SetSpawn());
        // Each command name must be declared in the plugin descriptor, since getCommand returns
        // null for unknown names.
        getCommand("waterfightsetspawnlow").setExecutor(new SetSpawnLow());
        getCommand("waterfightsetdeathheight").setExecutor(new SetDeathHeight());
        getCommand("waterfightreloadconfig").setExecutor(new ReloadConfig());

        getLogger().info(" __        __    _            _____ _       _     _   ");
        getLogger().info(" \\ \\      / /_ _| |_ ___ _ __|  ___(_) __ _| |__ | |_ ");
        getLogger().info("  \\ \\ /\\ / / _` | __/ _ \\ '__| |_  | |/ _` | '_ \\| __|");
        getLogger().info("   \\ V  V / (_| | ||  __/ |  |  _| | | (_| | | | | |_ ");
        getLogger().info("    \\_/\\_/ \\__,_|\\__\\___|_|  |_|   |_|\\__, |_| |_|\\__|");
        getLogger().info("                                      |___/             1.0-BETA by wavemaker");

    }

    @Override
    public void onDisable() {
        // Only logs the banner; the locations store is not written here, so values reach disk only
        // when a set command saves them.
        getLogger().info(" __        __    _            _____ _       _     _   ");
        getLogger().info(" \\ \\      / /_ _| |_ ___ _ __|  ___(_) __ _| |__ | |_ ");
        getLogger().info("  \\ \\ /\\ / / _` | __/ _ \\ '__| |_  | |/ _` | '_ \\| __|");
        getLogger().info("   \\ V  V / (_| | ||  __/ |  |  _| | | (_| | | | | |_ ");
        getLogger().info("    \\_/\\_/ \\__,_|\\__\\___|_|  |_|   |_|\\__, |_| |_|\\__|");
        getLogger().info("                                      |___/             1.0-BETA by wavemaker");
    }

    /**
     * Returns the instance set in onEnable, or null if called earlier.
     */
    public static Main getPlugin(){
        return instance;
    }



    /**
     * On first run, creates the data folder and an empty locations.yml, then parses the file into
     * a fresh YamlConfiguration. An empty file yields an empty store, so every location reads as
     * null until it is set.
     */
    private void loadLocations() throws IOException, InvalidConfigurationException{
        locationsFile = new File(this.getDataFolder(), "locations.yml");
        if(!locationsFile.exists()){
            // mkdir creates only the single data folder directory, not any further parents.
            locationsFile.getParentFile().mkdir();
            locationsFile.createNewFile();
        }

        locations = new YamlConfiguration();
        locations.load(locationsFile);
    }

    /**
     * Returns the shared store; callers change it directly and then call saveLocations to persist
     * it.
     */
    public static FileConfiguration getLocations(){
        return locations;
    }

    /**
     * Writes the whole store to locations.yml. On IOException the trace is printed and the
     * in-memory values stay as set.
     */
    public static void saveLocations(){
        try{
            locations.save(locationsFile);
        }catch(IOException ex){
            ex.printStackTrace();
        }
    }



}
