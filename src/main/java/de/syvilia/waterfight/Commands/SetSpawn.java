/*
 * Lets a permitted player store their full current position as the spawn in the locations store,
 * and persists it. Join handling and the death-height reset both teleport players to this
 * location.
 */
package de.syvilia.waterfight.Commands;

import de.syvilia.waterfight.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The sender must be a player: the console has no location to store.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only a player can run this command.");
            return true;
        }
        final Player player = ((Player) sender);

        if (player.hasPermission("waterfight.setspawn") == true) {
        final FileConfiguration config = Main.getPlugin().getConfig();
        final FileConfiguration locations = Main.getLocations();
        String message = config.getString("Messages.SetSpawn");
        String prefix = config.getString("Prefix");
        // The whole Location, with world, coordinates, yaw and pitch, is stored through Bukkit's
        // configuration serialization, which is why readers can cast it back to Location.
        locations.set("Locations.Spawn", player.getLocation());
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
        // Persisting here is what makes the spawn survive a restart, since onEnable reloads the
        // store from the file.
        Main.saveLocations();
        } else {
            final FileConfiguration config = Main.getPlugin().getConfig();
            String nopermmessage = config.getString("Messages.NoPermission");
            String prefix = config.getString("Prefix");
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + nopermmessage));
        }




        return true;
    }
}
